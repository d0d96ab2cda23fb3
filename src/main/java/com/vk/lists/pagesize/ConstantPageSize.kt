/*
 * Returns the same page size whatever the counter holds; DEFAULT uses 30.
 */
package com.vk.lists.pagesize

class ConstantPageSize(private val pageSize: Int) : BasePageSize(pageSize) {
    override fun getPageSize(): Int = pageSize

    companion object {
        @JvmField
        val DEFAULT = ConstantPageSize(30)
    }
}

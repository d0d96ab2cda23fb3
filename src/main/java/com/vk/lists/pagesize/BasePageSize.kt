/*
 * Keeps a counter that never drops below zero, which subclasses read through getCount to choose a
 * page size.
 */
package com.vk.lists.pagesize

abstract class BasePageSize(initialPageSize: Int) {
    private var count = 0

    abstract fun getPageSize(): Int
    protected fun getCount(): Int = count

    fun increment() {
        count++
    }

    fun decrement() {
        count--
        if (count < 0) {
            count = 0
        }
    }
}

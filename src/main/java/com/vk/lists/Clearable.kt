/*
 * Contract for objects whose contents can be emptied by calling clear.
 */
package com.vk.lists

interface Clearable {
    fun clear()
}

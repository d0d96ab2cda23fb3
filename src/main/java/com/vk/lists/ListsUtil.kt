/*
 * Finds the index of the first list element that matches a predicate, or -1 for no match or an
 * empty list.
 */
package com.vk.lists

internal object ListsUtil {
    inline fun <reified T> matchesItem(item: T): (T) -> Boolean {
        return {
            it == item
        }
    }

    inline fun <T> indexOfFirstMatch(list: List<T>, filter: (T) -> Boolean): Int {
        for (index in 0 until list.size) {
            if (filter(list[index])) return index
        }
        return -1
    }
}

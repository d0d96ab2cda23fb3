/*
 * Iterates a ViewGroup's children in index order, reading childCount afresh on each hasNext check.
 */
package com.vk.core.extensions

import android.view.View
import android.view.ViewGroup

internal class ViewGroupIterator(private val viewGroup: ViewGroup) : Iterator<View> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < viewGroup.childCount
    }

    override fun next(): View {
        // Returns the child at the current index, then advances.
        return viewGroup.getChildAt(index++)
    }
}

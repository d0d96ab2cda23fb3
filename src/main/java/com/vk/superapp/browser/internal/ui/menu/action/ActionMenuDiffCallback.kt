/*
 * Tells DiffUtil how the menu's item list changed between two submissions: rows are matched by
 * id() and are left alone only when the old and new items are equal.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import androidx.recyclerview.widget.DiffUtil

internal class ActionMenuDiffCallback(
    private val oldItems: List<MenuItem>,
    private val newItems: List<MenuItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when {
            oldItemPosition == oldItems.size && newItemPosition == newItems.size -> true
            // The same id marks the same row, which DiffUtil can then move or update in place
            // instead of removing and inserting it.
            oldItems[oldItemPosition].id() != newItems[newItemPosition].id() -> false
            else -> true
        }
    }

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame matched; any difference found by
     * equals rebinds the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when {
            oldItemPosition == oldItems.size && newItemPosition == newItems.size -> true
            else -> oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}

package com.vk.lists

/**
 * A data set over an in-memory list; each change is reported to the registered observers.
 */
internal open class ListDataSet<T : Any> : BaseListDataSet<T>() {

    private val items = ArrayList<T>()

    /**
     * The items in order.
     */
    val list: List<T>
        get() = items

    /**
     * Drops every item.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Adds [newItems] after the current items.
     */
    fun appendItems(newItems: List<T>) {
        if (newItems.isEmpty()) return
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }
}

package com.vk.lists

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over a growing list of items of type [T]: pages are appended with [addItems] and
 * [clear] empties it (e.g. before a new search); subclasses create and bind the holders.
 */
abstract class ItemsAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), ItemCountProvider, Clearable {

    private val items = ArrayList<T>()

    /**
     * The item shown at [position].
     */
    fun getItemAt(position: Int): T = items[position]

    /**
     * Appends [newItems] after the items already shown.
     */
    fun addItems(newItems: List<T>) {
        if (newItems.isEmpty()) return
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    override fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}

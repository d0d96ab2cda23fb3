package com.vk.lists

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over a plain list of [items]; setting the list redraws the whole adapter.
 */
abstract class SimpleListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size
}

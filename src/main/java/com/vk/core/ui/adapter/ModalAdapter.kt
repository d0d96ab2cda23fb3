/*
 * Builder gathers the row layout with its inflater, the ItemBinder and an optional click listener,
 * and build rejects a missing layout or binder. setItems swaps the whole list and redraws every
 * row. Each new row gets the binder's ViewReferrer, which onBindViewHolder passes back with the
 * item at that position.
 */
package com.vk.core.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter of modal sheets: each item is a row inflated from one layout and filled by an
 * [ItemBinder]; a tap on a row reports the item to the click listener.
 */
class ModalAdapter<T> private constructor(
    @LayoutRes private val layoutResId: Int,
    private val inflater: LayoutInflater,
    private val binder: ItemBinder<T>,
    private val clickListener: OnItemClickListener<T>?
) : RecyclerView.Adapter<ModalAdapter.ViewHolder<T>>() {

    /**
     * Holds the caller's list reference, not a copy.
     */
    private var items: List<T> = emptyList()

    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        val itemView = inflater.inflate(layoutResId, parent, false)
        // createReferrer runs once per row view, and each later bind of that row reuses its
        // referrer.
        val holder = ViewHolder<T>(itemView, binder.createReferrer(itemView))
        if (clickListener != null) {
            // One listener is set per holder, and it reads the position at tap time so it follows
            // rebinding. NO_POSITION, given for a row that is not bound or not yet laid out, drops
            // the tap.
            itemView.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(view, items[position], position)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        binder.bind(holder.referrer, items[position], position)
    }

    class ViewHolder<T>(itemView: View, val referrer: ViewReferrer) : RecyclerView.ViewHolder(itemView)

    fun interface OnItemClickListener<T> {
        fun onItemClick(view: View, item: T, position: Int)
    }

    /**
     * Collects the row layout, the binder and the click listener; the layout and the binder are
     * required.
     */
    class Builder<T> {

        @LayoutRes
        private var layoutResId = 0
        private var inflater: LayoutInflater? = null
        private var binder: ItemBinder<T>? = null
        private var clickListener: OnItemClickListener<T>? = null

        fun setLayout(@LayoutRes layoutResId: Int, inflater: LayoutInflater): Builder<T> = apply {
            this.layoutResId = layoutResId
            this.inflater = inflater
        }

        fun setBinder(binder: ItemBinder<T>): Builder<T> = apply { this.binder = binder }

        fun setClickListener(listener: OnItemClickListener<T>): Builder<T> = apply { clickListener = listener }

        fun build(): ModalAdapter<T> {
            // The fields are copied to locals so that the require checks smart-cast them to
            // non-null.
            val inflater = inflater
            val binder = binder
            // Layout id 0 stands for "not set". Either failed require throws
            // IllegalArgumentException.
            require(layoutResId != 0 && inflater != null) { "ModalAdapter needs a row layout" }
            require(binder != null) { "ModalAdapter needs an item binder" }
            return ModalAdapter(layoutResId, inflater, binder, clickListener)
        }
    }
}

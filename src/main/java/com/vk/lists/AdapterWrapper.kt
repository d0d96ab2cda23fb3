package com.vk.lists

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter that shows the items of another adapter, [delegate], unchanged: holders, item types,
 * ids and change notifications all pass through. Code that needs the real adapter behind a list
 * (e.g. its [BlockTypeProvider]) unwraps it through [delegate].
 */
open class AdapterWrapper<VH : RecyclerView.ViewHolder>(
    val delegate: RecyclerView.Adapter<VH>
) : RecyclerView.Adapter<VH>() {

    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart, itemCount)
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            notifyItemRangeChanged(positionStart, itemCount, payload)
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart, itemCount)
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart, itemCount)
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // The wrapped adapter reports one move at a time for a count of 1; larger moves are
            // redrawn whole.
            if (itemCount == 1) notifyItemMoved(fromPosition, toPosition) else notifyDataSetChanged()
        }
    }

    init {
        super.setHasStableIds(delegate.hasStableIds())
        delegate.registerAdapterDataObserver(observer)
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): VH =
        delegate.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = delegate.onBindViewHolder(holder, position)

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) =
        delegate.onBindViewHolder(holder, position, payloads)

    override fun getItemCount(): Int = delegate.itemCount

    override fun getItemViewType(position: Int): Int = delegate.getItemViewType(position)

    override fun getItemId(position: Int): Long = delegate.getItemId(position)

    override fun onViewRecycled(holder: VH) = delegate.onViewRecycled(holder)

    override fun onViewAttachedToWindow(holder: VH) = delegate.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: VH) = delegate.onViewDetachedFromWindow(holder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) =
        delegate.onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) =
        delegate.onDetachedFromRecyclerView(recyclerView)
}

/*
 * Shows favorites in a RecyclerView as full-width rows or a progress bar, and owns the drag
 * support used to reorder them. One FavoriteDragCallback and one ItemTouchHelper live as long as
 * the adapter; enableDrag attaches them to a list and disableDrag detaches them. While drag is on,
 * row clicks are ignored and a touch down on a row's handle view starts a drag. The callback then
 * reorders the list through submitList and passes each finished move to the listener given to
 * setDragListener.
 */
package ru.quasano.money.favorites.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.favorites.items.BrandFavoriteItem
import app.favorites.items.FavoriteDiffCallback
import app.favorites.items.FavoriteItem
import app.favorites.items.FavoriteViewHolder
import app.favorites.items.ProgressFavoriteItem
import app.favorites.items.ProgressViewHolder
import app.favorites.items.VectorFavoriteItem
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.gui.g_2
import ru.evtatia.sdk.gui.utils.extensions.f
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.c_2
import java.lang.IllegalStateException

class FavoritesAdapter(
    private val onItemClick: (FavoriteItem) -> Unit,
    private val onItemMenuClick: (FavoriteItem) -> Unit
) : ListAdapter<FavoriteItem, FavoriteViewHolder>(FavoriteDiffCallback()) {

    private var dragEnabled = false

    /**
     * Maps a drag's end position, where the dragged favorite now sits, to the favorite id passed to
     * the drag listener.
     */
    private val touchCallback = FavoriteDragCallback { position ->
        getItem(position).id
    }

    private val itemTouchHelper = ItemTouchHelper(touchCallback)

    /**
     * The numbers 1 and 2 returned here are the only ones onCreateViewHolder accepts, so both
     * places must change together.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Vectored and branded items share one view type
        return when (item) {
            is VectorFavoriteItem, is BrandFavoriteItem -> 1
            is ProgressFavoriteItem -> 2
        }
    }

    fun enableDrag(recyclerView: RecyclerView) {
        dragEnabled = true
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    fun disableDrag() {
        dragEnabled = false
        itemTouchHelper.attachToRecyclerView(null)
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        when (holder) {
            is FavoritesItemViewHolder -> {
                val item = getItem(position)

                // These lambdas read dragEnabled when a click happens, not when the row is bound,
                // so switching drag on or off takes effect without rebinding rows.
                holder.bind(item,
                    { if (!dragEnabled) onItemClick(it) },
                    { if (!dragEnabled) onItemMenuClick(it) }
                )
            }
            is ProgressViewHolder -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        return when (viewType) {
            1 -> {
                // The row fills the list's width; the view is created without a parent to take it from.
                FavoritesItemViewHolder(c_2(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
            2 -> {
                // The margins use one size taken from the parent for left, top and right, with no
                // margin at the bottom.
                ProgressViewHolder(ProgressBar(parent.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                        .apply {
                            with(parent.f(e.K)) {
                                setMargins(this, this, this, 0)
                            }
                        }
                })
            }
            else -> {
                throw IllegalStateException("viewType $viewType is not supported")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewAttachedToWindow(holder: FavoriteViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FavoritesItemViewHolder) {
            // Rows without a view with id g_2.C get no drag handle.
            val handle = holder.itemView.findViewById<View>(g_2.C)
                ?: return
            // The listener is set again on every attach and replaces the one from the holder's
            // previous attach.
            handle.setOnTouchListener { view, event ->
                if (dragEnabled && event.action == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(holder)
                }
                // Returning false leaves the touch unconsumed, so the handle's own handling of the
                // event still runs.
                false
            }
        }
    }

    /**
     * Forwards the listener to the callback, which calls it once per finished drag with the moved
     * favorite's id and its start and end positions.
     */
    fun setDragListener(listener: (favoriteId: String, fromPosition: Int, toPosition: Int) -> Unit) {
        touchCallback.setDragListener(listener)
    }
}

/*
 * Drives vertical drag-reordering of favorites rows in a RecyclerView whose adapter must be
 * FavoritesAdapter; swiping is switched off, so rows can only be dragged up or down. During a
 * gesture, onMove swaps rows in a copy of the list and keeps the first start position and the
 * latest end position. When the gesture ends, clearView reports one move to the drag listener and
 * resets the start position, while onChildDrawOver raises the dragged row once and clearView
 * lowers it again.
 */
package ru.quasano.money.favorites.adapter

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.utils.extensions.e

internal class FavoriteDragCallback(
    private val favoriteIdProvider: (position: Int) -> String
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    0
) {

    /**
     * Long press is off, so a drag begins only when the adapter calls startDrag from its handle
     * touch.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as FavoritesAdapter
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // The value -1 marks that this gesture has not moved yet, so only the first onMove sets
        // the start; steps 2→1 then 1→0 keep fromPosition 2 and end with toPosition 0.
        if (this.fromPosition == -1) {
            this.fromPosition = fromPosition
        }
        this.toPosition = toPosition
        // The adapter's own list is read-only, so a swapped copy is submitted; its diff moves the row.
        val items = adapter.currentList.toMutableList()
        Collections.swap(items, fromPosition, toPosition)
        adapter.submitList(items)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, holder)
        dragListener?.let {
            // A drag that comes back to where it started, such as 3 to 4 and back to 3, reports
            // nothing.
            if (fromPosition != -1 && fromPosition != toPosition) {
                dragListener?.invoke(
                    favoriteIdProvider(toPosition),
                    fromPosition,
                    toPosition
                )
            }
            // Clearing the start lets the next gesture record its own first position.
            fromPosition = -1
        }
        holder.itemView.background = AppCompatResources.getDrawable(
            recyclerView.context,
            f_2.d
        )
        holder.itemView.setElevated(false)
    }

    override fun onChildDrawOver(
        c: Canvas,
        recycler: RecyclerView,
        holder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDrawOver(c, recycler, holder, dX, dY, actionState, isCurrentlyActive)
        // The isElevated flag keeps the background and the animation from being applied again on
        // every frame of the drag.
        if (isCurrentlyActive && !isElevated) {
            with(holder.itemView) {
                background = ColorDrawable(recycler.context.e(c_2.c))
                setElevated(true)
            }
        }
    }

    private var isElevated = false
    private var fromPosition: Int = -1
    private var toPosition: Int = 0
    private var dragListener: ((favoriteId: String, fromPosition: Int, toPosition: Int) -> Unit)? =
        null

    private fun View.setElevated(elevate: Boolean) {
        animate()
            .translationZ(if (elevate) 8f else 0f)
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        isElevated = elevate
    }

    fun setDragListener(listener: (favoriteId: String, fromPosition: Int, toPosition: Int) -> Unit) {
        dragListener = listener
    }
}

/*
 * Runs swipe-to-delete for the payment methods list as an ItemTouchHelper callback. getSwipeDirs
 * lets a row be swiped only if it is an item row whose WalletState is not Idle, Loaded or
 * CardsState. onChildDraw paints a colored background behind the row, plus an icon once the swipe
 * is far enough. onSwiped hands each finished swipe to the adapter's deleteItem. A single Paint,
 * colored in the constructor, serves every draw, and dragging is off because onMove always returns
 * false.
 */
package app.paymentmethods

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.common2.ThemeColors
import wallet.WalletState

class SwipeDeleteCallback(
    context: Context,
    dragDirs: Int,
    swipeDirs: Int,
    private val icon: Bitmap?,
    private val adapter: SwipeCallbackAdapter
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
    private val paint: Paint = Paint()

    init {
        createPaints(context)
    }

    private fun createPaints(context: Context) {
        // The color is read once from a theme color resource at construction.
        paint.color = ContextCompat.getColor(context, ThemeColors.delete_background)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 turns off swiping for that row.
        if (!adapter.isItemViewHolder(viewHolder))
            return 0

        val position = viewHolder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            // If getItem throws, for example on a position outside the adapter's list, the error
            // is swallowed and the row falls back to the swipeDirs given to the constructor.
            try {
                when (adapter.getItem(viewHolder.adapterPosition)) {
                    is WalletState.Idle,
                    is WalletState.Loaded,
                    is WalletState.CardsState -> {
                        return 0
                    }
                    else -> Unit
                }
            } catch (ignored: Exception) {

            }
        }
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        try {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Draw the delete background
                val itemView = viewHolder.itemView
                val height = itemView.bottom.toFloat() - itemView.top.toFloat()
                // The icon box is a square one third of the row height, inset by the same amount.
                // For a 90px row it is 30px wide, starts 30px from the row's edge and spans top+30
                // to bottom-30.
                val width = height / 3

                val background: RectF
                val iconRect: RectF
                // A positive dX is a swipe to the right, so the background sits at the left edge;
                // otherwise it grows leftward from the right edge by the size of dX.
                if (dX > 0) {
                    background = RectF(
                        itemView.left.toFloat(),
                        itemView.top.toFloat(),
                        dX,
                        itemView.bottom.toFloat()
                    )
                    iconRect = RectF(
                        itemView.left.toFloat() + width,
                        itemView.top.toFloat() + width,
                        itemView.left.toFloat() + 2 * width,
                        itemView.bottom.toFloat() - width
                    )
                } else {
                    background = RectF(
                        itemView.right.toFloat() + dX,
                        itemView.top.toFloat(),
                        itemView.right.toFloat(),
                        itemView.bottom.toFloat()
                    )
                    iconRect = RectF(
                        itemView.right.toFloat() - 2 * width,
                        itemView.top.toFloat() + width,
                        itemView.right.toFloat() - width,
                        itemView.bottom.toFloat() - width
                    )
                }
                canvas.drawRect(background, paint)
                icon?.let {
                    // The icon appears only once the swipe passes three bitmap widths, for example
                    // more than 72px for a 24px-wide bitmap; below that only the background shows.
                    if (Math.abs(dX) > 3 * it.width) {
                        canvas.drawBitmap(it, null, iconRect, paint)
                    } else {
                        canvas.drawRect(background, paint)
                    }
                } ?: run { canvas.drawRect(background, paint) }
            }
            // This runs after the background is drawn, so the shifted row is painted over it; any
            // exception while drawing is dropped, which can leave the frame only partly drawn.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        } catch (ignored: Exception) {

        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The adapter decides what to delete; this callback does not remove or restore the row
        // itself.
        adapter.deleteItem(viewHolder)
    }

    /**
     * PaymentMethodsAdapter implements this, which lets the callback read items and trigger
     * deletion without depending on the adapter class.
     */
    interface SwipeCallbackAdapter {

        fun getItem(position: Int): WalletState

        fun isItemViewHolder(viewHolder: RecyclerView.ViewHolder?): Boolean

        fun deleteItem(viewHolder: RecyclerView.ViewHolder?)
    }
}

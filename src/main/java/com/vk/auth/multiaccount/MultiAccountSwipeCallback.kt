/*
 * Lets user rows be swiped left to request a logout and paints the strip the swipe reveals.
 * getMovementFlags enables swiping only for holders that implement SwipeableViewHolder. Dragging
 * is off, because onMove returns false and long-press drag is disabled. onSwiped takes the UserId
 * that the adapter stored in the row's tag and passes it to the listener. onChildDraw runs on each
 * frame: it draws the background, icon and label first, then lets the default drawing move the row
 * over them.
 */
package com.vk.auth.multiaccount

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthStrings
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.extensions.resolveColor
import com.vk.core.util.Screen
import com.vk.dto.common.id.UserId

import kotlin.math.abs

internal class MultiAccountSwipeCallback(
    context: Context,
    private val adapterCallback: MultiAccountListener
) : ItemTouchHelper.Callback() {

    /**
     * Holds the last holder swiped; it can be read from outside but is set only in onSwiped and is
     * never cleared here.
     */
    var swipedViewHolder: RecyclerView.ViewHolder? = null

        private set

    private val deleteIcon = context.getTintedDrawable(AuthColors.ic_logout, context.resolveColor(AuthColorIds.destructive_color))

    private val backgroundPaint = Paint().apply {
        color = context.resolveColor(AuthColorIds.swipe_background_color)
    }
    private val textPaint = Paint().apply {
        color = context.resolveColor(AuthColorIds.destructive_color)
        textSize = Screen.spFloat(12f)
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        textAlign = Paint.Align.CENTER
        letterSpacing = 0.01f
    }

    private val logoutLabel: String = context.getString(AuthStrings.vk_multiaccount_logout)

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A row must travel 80% of its width before the swipe counts.
        return 0.8F
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ) = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val swipeFlags = if (viewHolder is SwipeableViewHolder) ItemTouchHelper.LEFT else 0
        return makeMovementFlags(0, swipeFlags)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        swipedViewHolder = viewHolder

        // If the tag is missing or is not a UserId, UserId.DEFAULT is sent instead.
        val userId = viewHolder.itemView.tag as? UserId ?: UserId.DEFAULT
        adapterCallback.onLogoutRequested(userId)
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val itemView: View = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        val logoutSize = Screen.dp(13)
        val additionalPadding = Screen.dp(4)

        /* Draw icon */
        val iconLeft = itemView.right + dX / 2 + (itemView.width / abs(dX) - 1) * logoutSize
        // The icon is a square with sides of twice logoutSize, centred vertically and moved down
        // by the extra padding.
        val iconTop = itemView.top + itemHeight / 2 - logoutSize + additionalPadding
        // The rectangle covers only the revealed strip, from the row's shifted right edge to its
        // original right edge.
        val background = RectF(
            itemView.right + dX,
            itemView.top.toFloat(),
            itemView.right.toFloat(),
            itemView.bottom.toFloat()
        )
        val radius = Screen.dp(16).toFloat()
        canvas.drawRoundRect(background, radius, radius, backgroundPaint)
        deleteIcon?.setBounds(
            (iconLeft - logoutSize).toInt(),
            iconTop - logoutSize,
            (logoutSize + iconLeft).toInt(),
            iconTop + logoutSize
        )
        deleteIcon?.draw(canvas)
        // The label sits at two thirds of the row's height plus the descent and padding, below the
        // icon; CENTER alignment centres it horizontally on iconLeft.
        val textY = itemView.bottom - itemHeight / 3.0F + textPaint.descent() + additionalPadding

        /* Draw text */
        canvas.drawText(logoutLabel, iconLeft, textY, textPaint)
        // The super call runs last so the moved row is drawn on top of the painted strip.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun isLongPressDragEnabled() = false
}

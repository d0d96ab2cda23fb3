/*
 * Implements the paginated view's drawer callback; one Paint and one Rect are reused by every draw
 * call, and the paint color is read from the palette only once, in init.
 */
package com.vk.lists.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorInt

import com.vk.lists.PaletteToken
import com.vk.lists.RecyclerPaginatedView
import com.vk.palette.PaletteColors

// Fills the recycler view's side paddings with the background color while
// the empty view or the progress view is shown, or the list has no children.

class SidePaddingDecoration : RecyclerPaginatedView.PaginatedViewDrawer {
    private val paint: Paint = Paint()
    private val rect: Rect = Rect()

    init {
        paint.color = backgroundColor()
    }

    @ColorInt
    private fun backgroundColor() = PaletteColors.getColor(PaletteToken.background)

    override fun draw(canvas: Canvas, parent: RecyclerPaginatedView) {
        val emptyView: View = parent.emptyView
        var progressView: View? = parent.progressView
        val recyclerView = parent.recyclerView
        val is_recycler_view_empty = recyclerView.childCount == 0
        val empty_view_visible = emptyView.visibility == View.VISIBLE
        // The progress view can be null, and then it counts as not visible.
        val progress_view_visible = progressView != null && progressView.visibility == View.VISIBLE
        if (empty_view_visible || progress_view_visible || is_recycler_view_empty) {
            // Fill the left and right paddings
            val paddingLeft = recyclerView.paddingLeft
            if (paddingLeft > 0) {
                // Indexed assignment calls Rect.set(left, top, right, bottom), giving a strip from
                // x 0 to paddingLeft over the parent's full height.
                rect[0, 0, paddingLeft] = parent.height
                canvas.drawRect(rect, paint)
            }
            val paddingRight: Int = recyclerView.paddingRight
            if (paddingRight > 0) {
                // For a parent 1080 wide with paddingRight 16, the strip runs from x 1064 to 1080.
                rect[parent.width - paddingRight, 0, parent.width] = parent.height
                canvas.drawRect(rect, paint)
            }
        }
    }
}

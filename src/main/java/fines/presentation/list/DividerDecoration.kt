/*
 * Draws a divider under each list child when both that child's view type and the next child's view
 * type are separable. The dividers are painted over the items and take up no space. getViewType
 * maps a child to its adapter view type, and drawDivider places the drawable just below that
 * child's bottom margin.
 */
package fines.presentation.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common2.DrawableIds
import app.common2.LayoutIds

class DividerDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, DrawableIds.listDivider)

    private fun drawDivider(canvas: Canvas, parent: RecyclerView, child: View?) {
        if (divider != null && child != null) {
            val params = child.layoutParams as RecyclerView.LayoutParams

            // Rounds the vertical translation so the divider follows animated items; e.g.
            // translationY 2.6 gives (3.1).toInt() = 3.
            val translationOffset = (child.translationY + 0.5f).toInt()
            val left = 0
            // The divider starts at the parent's left edge but stops at its right padding, and its
            // height is the drawable's intrinsic height.
            val right = parent.width - parent.paddingRight
            val top = child.bottom + params.bottomMargin + translationOffset
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    /**
     * outRect is left untouched, so no room is reserved and the divider overlaps whatever lies
     * below the child.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // no-op
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Each child is paired with the next; getChildAt returns null past the attached children,
        // and a null child yields type 0 from getViewType.
        for (i in 0 until state.itemCount - 1) {
            val currentChild = parent.getChildAt(i)
            val nextChild = parent.getChildAt(i + 1)

            val currentViewType = getViewType(parent, currentChild)
            val nextViewType = getViewType(parent, nextChild)

            if (isSeparableViewType(currentViewType) && isSeparableViewType(nextViewType)) {
                drawDivider(canvas, parent, currentChild)
            }
        }
    }

    /**
     * Falls back to 0 when there is no adapter, when the child is null, or when the child has no
     * adapter position.
     */
    private fun getViewType(parent: RecyclerView, child: View?): Int {
        var type = 0
        parent.adapter?.let {
            if (child != null) {
                val itemPosition = parent.getChildAdapterPosition(child)
                if (RecyclerView.NO_POSITION != itemPosition) {
                    type = it.getItemViewType(itemPosition)
                }
            }
        }

        return type
    }

    private fun isSeparableViewType(type: Int): Boolean {
        return type == LayoutIds.separableItem || type == LayoutIds.separableItemAlt || type == LayoutIds.separableItemExtra
    }
}

/*
 * Draws a horizontal divider beneath a list row whenever both that row and the next one are
 * subscription rows. onDrawOver walks adjacent child pairs, and getItemType maps each child to its
 * adapter view type. drawDivider then places the drawable just below the upper child.
 * getItemOffsets reserves no space, so the divider is painted over the row content.
 */
package fines.documents.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common2.DrawableIds
import app.common2.LayoutIds

internal class DocumentDividerDecoration(private val context: Context) :
    RecyclerView.ItemDecoration() {

    /**
     * Resolved once at construction; a null result makes drawDivider skip every draw.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, DrawableIds.dividerDrawable)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) = Unit

    private fun drawDivider(canvas: Canvas, parent: RecyclerView, child: View?) {
        if (divider == null || child == null) return

        val params = child.layoutParams as RecyclerView.LayoutParams

        // Rounds the child's animated vertical offset to whole pixels, e.g. 2.6 plus 0.5 truncates
        // to 3, so the divider follows a moving row.
        val translationY = (0.5f + child.translationY).toInt()

        val dividerLeft = 0
        // Spans from the parent's left edge to the start of its right padding; left padding is not
        // applied.
        val dividerRight = parent.width - parent.paddingRight
        val dividerTop = child.bottom + params.bottomMargin + translationY
        // Placed under the child's bottom margin; its thickness is the drawable's intrinsic
        // height.
        val dividerBottom = dividerTop + divider.intrinsicHeight

        divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
        divider.draw(canvas)
    }

    /**
     * Falls back to type 0 when the child, the adapter or an adapter position is missing.
     */
    private fun getItemType(parent: RecyclerView, child: View?): Int {
        if (child == null || parent.adapter == null) return 0
        val position = parent.getChildAdapterPosition(child)
        if (position != RecyclerView.NO_POSITION) {
            return parent.adapter!!.getItemViewType(position)
        }
        return 0
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = state.itemCount - 1

        var i = 0
        // Each pass pairs child i with child i+1, since ++i advances the counter. getChildAt gives
        // null past the attached children, and both helpers accept null.
        while (i < childCount) {
            val leftView = parent.getChildAt(i)
            val rightView = parent.getChildAt(++i)

            val nextItemType = getItemType(parent, leftView)
            val currentType = getItemType(parent, rightView)

            // Only a subscription row followed by another subscription row gets a divider, so the
            // last row of a run has none.
            if (isDocumentType(nextItemType) && isDocumentType(currentType)) {
                drawDivider(canvas, parent, leftView)
            }
        }
    }

    private fun isDocumentType(layout: Int) = layout == LayoutIds.layoutSubscription
}

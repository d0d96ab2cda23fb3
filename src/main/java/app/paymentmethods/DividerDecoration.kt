/*
 * Draws a divider drawable along the bottom edge of each attached RecyclerView row except the row
 * bound to the last adapter item, on top of the item content. The drawable is loaded once at
 * construction, and onDrawOver hands each qualifying child to drawDivider, which spans the
 * parent's inner width between its left and right padding.
 */
package app.paymentmethods

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.common2.DrawableIds

class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, DrawableIds.divider)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Walks the attached children; the child bound to the last adapter item gets no divider.
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // A child with no adapter position ends the whole pass, so the children after it get
            // no divider in this frame either.
            if (position == RecyclerView.NO_POSITION) return
            if (position == state.itemCount - 1) continue
            drawDivider(
                divider,
                canvas,
                parent,
                child,
                child.layoutParams as RecyclerView.LayoutParams
            )
        }
    }

    private fun drawDivider(
        divider: Drawable?,
        c: Canvas,
        parent: RecyclerView,
        child: View?,
        params: RecyclerView.LayoutParams
    ) {
        // A drawable that failed to load leaves the list without dividers instead of throwing.
        if (divider == null || child == null) return
        val startPosition = parent.paddingLeft
        val endPosition = parent.width - parent.paddingRight
        val topPosition = child.bottom + params.bottomMargin
        // The divider sits just above the child's bottom margin edge: with child.bottom 200,
        // bottomMargin 8 and intrinsic height 2, it covers y 206 to 208.
        divider.setBounds(
            startPosition,
            topPosition - this.divider!!.intrinsicHeight,
            endPosition,
            topPosition
        )
        divider.draw(c)
    }
}

package app.paymentmethods

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.common2.DrawableIds

/**
 * Draws a divider along the bottom of each child except the last adapter item.
 */
class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Null when the drawable cannot be loaded; drawing is then skipped.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, DrawableIds.divider)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Counts adapter items, not attached children, minus one so the last item gets no divider;
        // with ten items, indices 0 to 8 are drawn.
        val childCount = state.itemCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Stops at the first child without an adapter position, such as one being removed,
            // skipping all later children.
            if (parent.getChildAdapterPosition(child) == RecyclerView.NO_POSITION) return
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
        if (divider == null || child == null) return
        val startPosition = parent.paddingLeft
        val endPosition = parent.width - parent.paddingRight
        // The divider's bottom edge sits at the child's bottom margin; its top is raised by the
        // drawable's intrinsic height.
        val topPosition = child.bottom + params.bottomMargin
        divider.setBounds(
            startPosition,
            topPosition - this.divider!!.intrinsicHeight,
            endPosition,
            topPosition
        )
        divider.draw(c)
    }
}

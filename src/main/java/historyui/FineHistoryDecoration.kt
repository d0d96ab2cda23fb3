package historyui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common2.DrawableIds

/**
 * Draws the list divider under every row of the fine history list except the last one.
 */
class FineHistoryDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * May be null; drawing is then skipped.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, DrawableIds.listDivider)

    /**
     * No space is reserved, so the divider is painted over the bottom edge of the row.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) = Unit

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Rows being removed have no position, and the last row gets no divider.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue

            val params = child.layoutParams as RecyclerView.LayoutParams
            // Rounds translationY so the divider follows an animating row.
            val translationOffset = (child.translationY + 0.5f).toInt()
            val top = child.bottom + params.bottomMargin + translationOffset
            divider.setBounds(0, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}

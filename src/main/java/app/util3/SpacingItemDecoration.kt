/*
 * Adds gaps between the items of a RecyclerView. It sets only the top or start offset of an item
 * that is not first in its row, column or list, so no gap appears before the first item or after
 * the last. Grids use the span group and span index from the span size lookup. Linear lists use
 * the adapter position. Other layout managers get vertical spacing only.
 */
package app.util3

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Отступы между элементами списка: [spacing] между строками, [horizontalSpacing] между столбцами.
 * Крайние элементы снаружи отступов не получают. Без [horizontalSpacing] оба отступа одинаковы.
 */
class SpacingItemDecoration(
    context: Context,
    private val spacing: Int,
    private val horizontalSpacing: Int = spacing,
) : RecyclerView.ItemDecoration() {

    /**
     * Read once when the decoration is created, so a later change of layout direction is not
     * picked up by this instance.
     */
    private val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed or is not yet bound has no adapter position, so it gets no
        // offsets at all.
        if (position == RecyclerView.NO_POSITION) return

        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val lookup = layoutManager.spanSizeLookup
                // Example: with 3 spans all of size 1, position 4 has span index 1 and group index
                // 1. A vertical grid then gives it top = spacing and start = horizontalSpacing.
                val spanIndex = lookup.getSpanIndex(position, spanCount)
                val groupIndex = lookup.getSpanGroupIndex(position, spanCount)
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    if (groupIndex > 0) outRect.top = spacing
                    if (spanIndex > 0) setStart(outRect, horizontalSpacing)
                } else {
                    // In a horizontal grid the groups are columns and the spans are rows, so the
                    // two gaps swap sides.
                    if (groupIndex > 0) setStart(outRect, horizontalSpacing)
                    if (spanIndex > 0) outRect.top = spacing
                }
            }
            is LinearLayoutManager -> if (position > 0) {
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    outRect.top = spacing
                } else {
                    setStart(outRect, horizontalSpacing)
                }
            }
            else -> if (position > 0) outRect.top = spacing
        }
    }

    private fun setStart(outRect: Rect, value: Int) {
        // Under right-to-left the start side is the right edge.
        if (isRtl) outRect.right = value else outRect.left = value
    }
}

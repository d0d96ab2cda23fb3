package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacing] pixels around the cells of a vertical grid of [spanCount] columns,
 * outer edges included: three columns get four gaps across, one at each edge and two between.
 * Each cell takes its share of the gaps at its sides, so all cells keep the same width, and every
 * row gets [spacing] below it, the first row also above it. A span size lookup of a
 * GridLayoutManager is followed, so a row that spans several columns is offset as one cell.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        val column = lookup?.getSpanIndex(position, spanCount) ?: position % spanCount
        val size = lookup?.getSpanSize(position) ?: 1
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: position / spanCount

        // For 3 columns and 30 px: the columns get (30, 10), (20, 20) and (10, 30) px left and
        // right.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + size) * spacing / spanCount
        if (row == 0) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}

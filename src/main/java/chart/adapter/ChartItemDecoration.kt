package chart.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [offset] pixels on both sides of every chart card, so neighbouring cards keep a gap of
 * twice the offset.
 */
class ChartItemDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = offset
        outRect.right = offset
    }
}

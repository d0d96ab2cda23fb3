package viewutils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [bottomSpace] pixels of empty space below the last item of a list, so the last row can be
 * scrolled clear of whatever covers the bottom edge of the list.
 */
class BottomSpaceItemDecoration(
    private val bottomSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = bottomSpace
        }
    }
}

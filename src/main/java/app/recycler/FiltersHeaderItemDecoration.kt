/*
 * On each draw pass of a RecyclerView, decides whether an externally owned filters header view is
 * shown, and sizes it when it is. FiltersHeaderListener supplies the header and maps the top
 * visible adapter position to the header's position. The decoration draws nothing itself; it only
 * lays out the view and toggles its visibility. The last measured size is kept in fields between
 * passes.
 */
package app.recycler

import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.quasano.money.offers.list.all.presentation.entity.AllOffersItemType
import com.vk.core.extensions.setVisibleOrGone

/**
 * Measures the filters header and shows or hides it depending on the first visible list item.
 */
class FiltersHeaderItemDecoration(
    private val filtersHeaderListener: FiltersHeaderListener
) : RecyclerView.ItemDecoration() {

    /**
     * Measured size from the latest layoutHeader call; 0 until the header is first laid out.
     */
    private var headerHeight = 0
    private var headerWidth = 0

    /**
     * Width is bounded by the list width minus horizontal padding, and height is unbounded unless
     * the layout params fix it. The header is then placed at the top-left corner at its measured
     * size.
     */
    private fun layoutHeader(parent: ViewGroup, header: View) {
        val widthSpec =
            MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.UNSPECIFIED)
        val childWidth =
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                header.layoutParams.width
            )
        val childHeight =
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                header.layoutParams.height
            )
        header.measure(childWidth, childHeight)
        headerHeight = header.measuredHeight
        headerWidth = header.measuredWidth
        header.layout(0, 0, headerWidth, headerHeight)
    }

    private fun hideHeader(header: View) {
        header.setVisibleOrGone(false)
    }

    private fun showHeader(header: View) {
        header.setVisibleOrGone(true)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // Without a header view there is nothing to toggle, so the pass ends unchanged.
        val header = filtersHeaderListener.getHeaderView() ?: return
        // The first attached child is taken as the top visible row; an empty list hides the
        // header.
        val child = parent.getChildAt(0)
        if (child == null) {
            hideHeader(header)
            return
        }
        val childAdapterPosition = parent.getChildAdapterPosition(child)
        val childViewHolder = parent.getChildViewHolder(child)
        val notRecyclable = !childViewHolder.isRecyclable
        // A progress row on top shows the header but falls through, so the position checks below
        // can still hide it.
        if (child.tag == AllOffersItemType.PROGRESS) {
            layoutHeader(parent, header)
            showHeader(header)
        } else if (childAdapterPosition == RecyclerView.NO_POSITION || notRecyclable) {
            hideHeader(header)
            return
        }

        // Example: if the top row is at adapter position 3 and the listener returns 5, the header
        // survives only when the second row is tagged RECOMMENDED_OFFER.
        val headerPosition = filtersHeaderListener.findHeaderPosition(childAdapterPosition)
        // Above the header position the header stays only when a recommended offer follows the first child
        if (childAdapterPosition < headerPosition) {
            // Needs a second visible row to check; fewer than two rows hide the header.
            if (parent.childCount < 2) {
                hideHeader(header)
                return
            } else {
                val recommendedOffer = parent.getChildAt(1)
                if (recommendedOffer.tag != AllOffersItemType.RECOMMENDED_OFFER) {
                    hideHeader(header)
                    return
                }
            }
        }
        // NO_POSITION is -1, which no child position is below, so that case skips the branch above
        // and is hidden here, even after the progress branch showed it.
        if (headerPosition == RecyclerView.NO_POSITION) {
            hideHeader(header)
            return
        }
        layoutHeader(parent, header)
        showHeader(header)
    }
}

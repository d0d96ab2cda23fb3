package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of a paged list: once the last visible item comes within [threshold] items of
 * the end of the list, [onLoadMore] is called, at most once for each list size, while
 * [setHasMore] has not turned paging off.
 */
class PagingController(
    private val threshold: Int,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var hasMore = true

    /**
     * The item count at the last request; the next request waits until the list has grown or
     * changed its size, so scroll events on the same page ask only once.
     */
    private var requestedAtCount = -1

    /**
     * Turns paging on or off; called with the page state before the new list is submitted.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!hasMore) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (itemCount == 0 || lastVisible == RecyclerView.NO_POSITION) return
        if (lastVisible >= itemCount - 1 - threshold && requestedAtCount != itemCount) {
            requestedAtCount = itemCount
            onLoadMore()
        }
    }
}

package ru.quasano.money.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * List that asks its [Pager] for the next page when the user scrolls within [setThreshold] items
 * of the end, and shows the [setProgressView] layout after the last item while refreshing.
 */
class EndlessRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Source of the pages shown in the list.
     */
    interface Pager {

        /**
         * Whether there is a page after the ones already loaded.
         */
        fun hasNextPage(): Boolean

        /**
         * Starts loading the next page.
         */
        fun onLoadMore()
    }

    private val progressAdapter = ProgressAdapter()

    private var contentAdapter: Adapter<*>? = null

    private var pager: Pager? = null

    private var threshold = 1

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                loadMoreIfNeeded()
            }
        })
    }

    fun setPager(pager: Pager?) {
        this.pager = pager
    }

    /**
     * Number of items before the end at which the next page is requested.
     */
    fun setThreshold(threshold: Int) {
        this.threshold = threshold
    }

    fun setProgressView(@LayoutRes layoutResId: Int) {
        progressAdapter.layoutResId = layoutResId
    }

    /**
     * Shows or hides the progress item after the last item; no page is requested while it is shown.
     */
    fun setRefreshing(refreshing: Boolean) {
        progressAdapter.isShown = refreshing
    }

    /**
     * The given adapter is shown followed by the progress item.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        contentAdapter = adapter
        super.setAdapter(adapter?.let { ConcatAdapter(it, progressAdapter) })
    }

    private fun loadMoreIfNeeded() {
        val pager = pager ?: return
        val itemCount = contentAdapter?.itemCount ?: return
        if (progressAdapter.isShown || childCount == 0) return
        val lastVisiblePosition = getChildAdapterPosition(getChildAt(childCount - 1))
        if (lastVisiblePosition != NO_POSITION &&
            lastVisiblePosition >= itemCount - threshold &&
            pager.hasNextPage()
        ) {
            pager.onLoadMore()
        }
    }

    private class ProgressAdapter : Adapter<ViewHolder>() {

        @LayoutRes
        var layoutResId: Int = 0
            set(value) {
                val wasVisible = itemCount > 0
                field = value
                notifyVisibilityChanged(wasVisible)
            }

        var isShown: Boolean = false
            set(value) {
                val wasVisible = itemCount > 0
                field = value
                notifyVisibilityChanged(wasVisible)
            }

        override fun getItemCount(): Int = if (isShown && layoutResId != 0) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit

        private fun notifyVisibilityChanged(wasVisible: Boolean) {
            val isVisible = itemCount > 0
            if (isVisible && !wasVisible) {
                notifyItemInserted(0)
            } else if (!isVisible && wasVisible) {
                notifyItemRemoved(0)
            }
        }
    }
}

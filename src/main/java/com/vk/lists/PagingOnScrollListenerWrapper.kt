/*
 * Adapts a PagingScrollCallback to RecyclerView's scroll listener. The three RecyclerView scroll
 * states are passed on as 0 for idle, 1 for dragging and 2 for settling. Each scroll event reports
 * the adapter item count, the first and last visible positions and the dx and dy deltas.
 */
package com.vk.lists

import androidx.recyclerview.widget.RecyclerView

internal class PagingOnScrollListenerWrapper(private val scrollCallback: PagingScrollCallback) :
    RecyclerView.OnScrollListener() {

    /**
     * Two wrappers are equal when they wrap equal callbacks, so a newly built wrapper around the
     * same callback matches one that is already registered when lists compare with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PagingOnScrollListenerWrapper

        if (scrollCallback != other.scrollCallback) return false

        return true
    }

    /**
     * Based on the callback alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return scrollCallback.hashCode()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // States outside the three listed are not passed on.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                scrollCallback.onPagingStateChanged(0)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                scrollCallback.onPagingStateChanged(1)
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                scrollCallback.onPagingStateChanged(2)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A RecyclerView with no adapter reports a total of 0.
        val totalItemCount = recyclerView.adapter?.itemCount ?: 0
        val firstVisiblePosition = ArgChecks.firstVisiblePosition(recyclerView)
        val lastVisiblePosition = ArgChecks.lastVisiblePosition(recyclerView)

        scrollCallback.onPagingScrolled(totalItemCount, firstVisiblePosition, lastVisiblePosition, dx, dy)
    }
}

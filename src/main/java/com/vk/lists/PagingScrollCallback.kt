/*
 * Receives paging scroll events: total item count, visible range, scroll deltas and scroll state
 * changes.
 */
package com.vk.lists

interface PagingScrollCallback {
    fun onPagingScrolled(totalItemCount: Int, firstVisiblePosition: Int, lastVisiblePosition: Int, dx: Int, dy: Int)
    fun onPagingStateChanged(newState: Int)
}

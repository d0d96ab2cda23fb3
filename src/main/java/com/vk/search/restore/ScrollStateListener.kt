/*
 * Publishes a scroll-started event on the shared relay each time the user begins dragging a list,
 * so other screens can react.
 */
package com.vk.search.restore

import androidx.recyclerview.widget.RecyclerView
import com.vk.rx.SubjectRelay
import com.vk.search.VkEventScrollStarted

class ScrollStateListener internal constructor() : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            SubjectRelay.relay.accept(VkEventScrollStarted())
        }
    }
}

/*
 * Shows the sheet's header shadow only when the list has scrolled past BottomSheetImpl's scroll
 * threshold. onScrolled adds dy to a running offset, updates the shadow and schedules a 16 ms
 * poll. The poll reads the RecyclerView's real offset and repeats while the scrolling flag is set.
 * Any scroll-state change clears that flag and resyncs the offset.
 */
package com.vk.core.ui.bottomsheet

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SeparatorScrollListener(private val recycler: RecyclerView, private val view: BottomSheetImpl) : RecyclerView.OnScrollListener() {

    /**
     * Main-looper handler, so each poll runs on the UI thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var scrollOffset: Int = 0
    private val scrollRunnable = Runnable { updateShadow(this, recycler) }
    private var scrolling = false

    // Keeps polling the offset every frame while the list is scrolling
    private fun updateShadow(listener: SeparatorScrollListener, recycler: RecyclerView) {
        listener.scrollOffset = recycler.computeVerticalScrollOffset()
        // At or below the threshold the shadow is hidden. For a threshold of 4, an offset of 4
        // hides it and 5 shows it.
        view.getHeaderShadow().visibility = if (scrollOffset <= BottomSheetImpl.getScrollThreshold()) View.INVISIBLE else View.VISIBLE
        if (scrolling) {
            handler.postDelayed(scrollRunnable, 16)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Cleared on every state change, so the next poll stops repeating until onScrolled sets
        // the flag again.
        scrolling = false
        scrollOffset = recycler.computeVerticalScrollOffset()
        view.getHeaderShadow().visibility = if (scrollOffset <= BottomSheetImpl.getScrollThreshold()) View.INVISIBLE else View.VISIBLE
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollOffset += dy
        // Removing first leaves at most one pending poll however often onScrolled fires.
        handler.removeCallbacks(scrollRunnable)
        scrolling = true
        handler.postDelayed(scrollRunnable, 16)
        view.getHeaderShadow().visibility = if (scrollOffset <= BottomSheetImpl.getScrollThreshold()) View.INVISIBLE else View.VISIBLE
    }
}

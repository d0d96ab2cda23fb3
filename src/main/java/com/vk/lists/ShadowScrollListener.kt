/*
 * Shows or hides optional top and bottom shadow views depending on how far the list can scroll in
 * each direction beyond shadowOffset. The top check uses scrollOffset, which is read from the list
 * at each scroll state change and adds dy on each scroll in between. The bottom check is computed
 * again each time from the scroll range, offset and extent. The factory builds a listener with
 * only a bottom shadow and attaches it at once.
 */
package com.vk.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ShadowScrollListener(
    private val listView: RecyclerView,
    private val topShadowView: View?,
    private val bottomShadowView: View?,
    private val shadowOffset: Int
) : RecyclerView.OnScrollListener() {

    /**
     * Read once when the listener is built, before any scroll events arrive.
     */
    private var scrollOffset: Int = listView.computeVerticalScrollOffset()

    fun attachToList() {
        // Removing first means calling attachToList more than once still leaves a single
        // registration.
        listView.removeOnScrollListener(this)
        listView.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Reads the real offset again so that rounding or missed deltas from the summed dy values
        // do not build up.
        scrollOffset = listView.computeVerticalScrollOffset();
        topShadowView?.visibility = if (scrollOffset > shadowOffset) View.VISIBLE else View.INVISIBLE;
        // Example: range 1000, offset 600 and extent 350 leave 50 pixels below the viewport, so
        // the shadow shows when shadowOffset is 0 and hides when it is 50.
        bottomShadowView?.visibility =
            if (listView.computeVerticalScrollRange() - (listView.computeVerticalScrollOffset() + listView.computeVerticalScrollExtent()) > shadowOffset)
                View.VISIBLE
            else
                View.INVISIBLE
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Example: offset 10 plus dy 5 gives 15, which is greater than a shadowOffset of 12, so
        // the top shadow becomes visible.
        scrollOffset += dy;
        topShadowView?.visibility = if (scrollOffset > shadowOffset) View.VISIBLE else View.INVISIBLE;
        bottomShadowView?.visibility =
            if (listView.computeVerticalScrollRange() - (listView.computeVerticalScrollOffset() + listView.computeVerticalScrollExtent()) > shadowOffset)
                View.VISIBLE
            else
                View.INVISIBLE
    }

    companion object ShadowScrollListenerFactory {
        /**
         * The top shadow is null here, so only the bottom shadow changes; shadowOffset defaults to
         * 0.
         */
        fun create(listView: RecyclerView, bottomShadowView: View, shadowOffset: Int = 0) =
            ShadowScrollListener(listView, null, bottomShadowView, shadowOffset).also {
                it.attachToList()
            }
    }
}

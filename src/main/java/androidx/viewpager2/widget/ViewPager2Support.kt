/*
 * Adds two helpers that reach into ViewPager2's internals. One re-syncs the RecyclerView to the
 * current page without animation. The other swaps in a layout manager whose smooth scrolls run
 * slower or faster by a multiplier, then rebuilds in turn the scroll event adapter with its
 * fake-drag helper and the page-transformer adapter, since each was built around the objects being
 * replaced. Private fields are opened by reflection, so their names must match ViewPager2's fields
 * or getDeclaredField throws.
 */
package androidx.viewpager2.widget

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.UiThread
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

@UiThread
object ViewPager2Support {

    /**
     * Прокручивает pager к текущему элементу без анимации.
     */
    @JvmStatic
    fun scrollToCurrentItem(viewPager: ViewPager2) {
        // If either internal field is null, the call quietly does nothing.
        val recyclerView = viewPager.mRecyclerView ?: return
        val scrollEventAdapter = viewPager.mScrollEventAdapter ?: return

        // With no adapter the count is 0, so the range check fails for every index; with 5 items,
        // currentItem 5 is also skipped.
        val itemCount = viewPager.adapter?.itemCount ?: 0
        val currentItem = viewPager.currentItem
        if (currentItem >= 0 && currentItem < itemCount) {
            // The scroll event adapter is told of the jump first, so it already knows the target
            // when the RecyclerView starts reporting the scroll.
            scrollEventAdapter.notifyProgrammaticScroll(currentItem, false)
            recyclerView.scrollToPosition(currentItem)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Speed hack
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Reinitializes internal fields with new speed configuration.
     */
    fun ViewPager2.reinitializeHackWithChangedSpeed(
        timeMultiplier: Float = 1f,
        @ViewPager2.Orientation orientation: Int = ViewPager2.ORIENTATION_HORIZONTAL
    ) {
        // The same new manager goes into the pager's field and the RecyclerView so both agree;
        // orientation is reapplied because a fresh LinearLayoutManager starts vertical.
        val layoutManager = LinearLayoutManagerWithSpeedConfiguration(this, timeMultiplier)
        ViewPager2::class.java.getDeclaredField("mLayoutManager")
            .apply { isAccessible = true }
            .set(this, layoutManager)
        mRecyclerView.layoutManager = layoutManager
        setOrientation(orientation)

        // The old adapter must be unregistered before the field is overwritten, or nothing would
        // be left to remove it and it would keep getting scroll events.
        mRecyclerView.removeOnScrollListener(mScrollEventAdapter)
        val scrollEventAdapter = ScrollEventAdapter(this)
        mScrollEventAdapter = scrollEventAdapter
        // The fake-drag helper is rebuilt because it takes the scroll event adapter in its
        // constructor.
        val fakeDrag = FakeDrag(this, scrollEventAdapter, mRecyclerView)
        ViewPager2::class.java.getDeclaredField("mFakeDragger")
            .apply { isAccessible = true }
            .set(this, fakeDrag)
        mRecyclerView.addOnScrollListener(mScrollEventAdapter)

        val pageTransformerAdapterField =
            ViewPager2::class.java.getDeclaredField("mPageTransformerAdapter")
                .apply { isAccessible = true }
        val oldPageTransformerAdapter = pageTransformerAdapterField.get(this) as PageTransformerAdapter

        val pageChangeEventDispatcherField =
            ViewPager2::class.java.getDeclaredField("mPageChangeEventDispatcher")
                .apply { isAccessible = true }
        val pageChangeEventDispatcher =
            pageChangeEventDispatcherField.get(this) as CompositeOnPageChangeCallback
        // Page callbacks now flow from the new scroll adapter, and the old transformer adapter is
        // dropped before its replacement is added.
        scrollEventAdapter.setOnPageChangeCallback(pageChangeEventDispatcher)
        pageChangeEventDispatcher.removeOnPageChangeCallback(oldPageTransformerAdapter)

        // The new transformer adapter is bound to the new layout manager and keeps the old page
        // transformer, or none if there was none.
        val newPageTransformerAdapter = PageTransformerAdapter(layoutManager)
        newPageTransformerAdapter.setPageTransformer(oldPageTransformerAdapter.getPageTransformer())
        pageTransformerAdapterField.set(this, newPageTransformerAdapter)
        pageChangeEventDispatcher.addOnPageChangeCallback(newPageTransformerAdapter)
    }

    /**
     * LinearLayoutManager with offscreen prefetch and accessibility delegation to the pager, and
     * smooth-scroll time scaled by timeMultiplier.
     */
    private class LinearLayoutManagerWithSpeedConfiguration(
        private val pager: ViewPager2,
        private val timeMultiplier: Float
    ) : LinearLayoutManager(pager.context) {
        /**
         * Read once at construction from the given pager; a provider swapped in later is not seen
         * here.
         */
        private val accessibilityProvider: ViewPager2.PageAwareAccessibilityProvider =
            ViewPager2::class.java.getDeclaredField("mAccessibilityProvider")
                .apply { isAccessible = true }
                .get(pager) as ViewPager2.PageAwareAccessibilityProvider

        override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
            val pageLimit = pager.offscreenPageLimit
            if (pageLimit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
                // Only do custom prefetching of offscreen pages if requested
                super.calculateExtraLayoutSpace(state, extraLayoutSpace)
                return
            }
            // Any non-default limit sets both ends: pageSize 1080 with limit 2 lays out 2160 extra
            // pixels before and after.
            val pageSize = pager.pageSize
            val offscreenSpace = pageSize * pageLimit
            extraLayoutSpace[0] = offscreenSpace
            extraLayoutSpace[1] = offscreenSpace
        }

        override fun onInitializeAccessibilityNodeInfo(
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(recycler, state, info)
            accessibilityProvider.onLmInitializeAccessibilityNodeInfo(info)
        }

        override fun performAccessibilityAction(
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State,
            action: Int,
            args: Bundle?
        ): Boolean {
            // When the provider claims the action, its result is returned and base handling is
            // skipped.
            return if (accessibilityProvider.handlesLmPerformAccessibilityAction(action)) {
                accessibilityProvider.onLmPerformAccessibilityAction(action)
            } else {
                super.performAccessibilityAction(recycler, state, action, args)
            }
        }

        // Never scrolls to bring a child rectangle on screen.
        override fun requestChildRectangleOnScreen(
            parent: RecyclerView, child: View,
            rect: Rect, immediate: Boolean, focusedChildVisible: Boolean
        ): Boolean = false

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {
            // Only smooth scrolls use this scroller, so instant jumps like scrollToPosition ignore
            // the multiplier.
            val linearSmoothScroller =
                object : LinearSmoothScroller(recyclerView?.context) {
                    // A multiplier of 2f makes a scroll take twice as long, 0.5f halves it, and 1f
                    // keeps the stock speed.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                        // super returns time it takes in milliseconds to scroll 1 pixel
                        super.calculateSpeedPerPixel(displayMetrics) * timeMultiplier
                }
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }
    }
}

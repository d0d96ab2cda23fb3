/*
 * Shows content pages in a ViewPager2, using the id list and starting id from the hosting
 * activity's Intent, with swiping turned off. Pages change only when a broadcast with the next or
 * previous action arrives. The receiver for those broadcasts is registered in onResume and
 * unregistered in onPause, so navigation happens only while the fragment is resumed. A move that
 * lands on the first page (next) or on the last page (previous) jumps without animation; any other
 * move is animated.
 */
package ru.quasano.money.milanor.container.presentation

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.logging.YooLogger
import stories.pager.ContentNavigationReceiver
import stories.pager.PagePeekTransformer
import stories.pager.StoriesPagerAdapter
import stories.pager.nextPageIndex
import stories.pager.previousPageIndex
import stories.pager.setCurrentItemWithAnimation
import stories.LayoutIds
import stories.ViewIds

private const val NEXT_CONTENT_ACTION = "ru.quasano.money.milanor.container.presentation.NEXT_CONTENT_ACTION"
private const val PREVIOUS_CONTENT_ACTION = "ru.quasano.money.milanor.container.presentation.PREVIOUS_CONTENT_ACTION"

class ContentContainerFragment : Fragment(LayoutIds.content_container_fragment) {

    private lateinit var viewPager: ViewPager2

    /**
     * Created once in setupContent and then reused; while it is null, the navigation methods treat
     * the item count as 0.
     */
    private var contentAdapter: StoriesPagerAdapter? = null

    /**
     * Kept as one instance so that the object unregistered in onPause is the same one registered
     * in onResume.
     */
    private val navigationReceiver = ContentNavigationReceiver(
        ::showNextContent, ::showPreviousContent
    )

    private fun setupPageTransformer() {
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(PagePeekTransformer())
        viewPager.setPageTransformer(compositePageTransformer)
    }

    private fun setupContent(contentIds: List<String>, startContentId: String?) {
        if (contentAdapter == null) {
            contentAdapter = StoriesPagerAdapter(this, contentIds)
            viewPager.adapter = contentAdapter
        }

        // Example: ids [a, b, c] with starting id b give position 1, and a null starting id gives
        // 0. An id that is not in the list gives -1 from indexOf.
        val startPosition = if (startContentId != null) {
            contentIds.indexOf(startContentId)
        } else {
            0
        }
        // Set without smooth scrolling, so the screen opens directly on the starting page.
        viewPager.setCurrentItem(startPosition, false)

        // pages are switched only through the navigation broadcasts
        viewPager.isUserInputEnabled = false
    }

    private fun registerNavigationReceiver() {
        // If the fragment is not attached to an activity, nothing is registered. In that case the
        // unregister call in onPause throws and is caught there.
        activity?.apply {
            val intentFilter = IntentFilter().also {
                it.addAction(NEXT_CONTENT_ACTION)
                it.addAction(PREVIOUS_CONTENT_ACTION)
            }

            // Not exported, so broadcasts sent by other apps do not reach this receiver.
            ContextCompat.registerReceiver(
                this, navigationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun showNextContent() {
        // Requests are ignored while a fake drag is in progress.
        if (viewPager.isFakeDragging) {
            return
        }

        val nextPage = viewPager.nextPageIndex(contentAdapter?.itemCount ?: 0)
        if (nextPage == 0) {
            viewPager.setCurrentItem(nextPage, false)
        } else {
            viewPager.setCurrentItemWithAnimation(nextPage)
        }
    }

    private fun showPreviousContent() {
        if (viewPager.isFakeDragging) {
            return
        }
        val previousPage = viewPager.previousPageIndex(contentAdapter?.itemCount ?: 0)

        // Example: with 3 items, a previous index of 2 is the last page and is shown without
        // animation.
        if (previousPage == (contentAdapter?.itemCount ?: 0) - 1) {
            viewPager.setCurrentItem(previousPage, false)
        } else {
            viewPager.setCurrentItemWithAnimation(previousPage)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered; that
            // case is only logged.
            activity?.unregisterReceiver(navigationReceiver)
        } catch (e: IllegalArgumentException) {
            YooLogger.debug(ContentContainerFragment::class.simpleName, "Receiver not registered", e)
        }
    }

    override fun onResume() {
        super.onResume()
        registerNavigationReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = ViewCompat.requireViewById(view, ViewIds.content_pager)

        // A missing extra or a detached activity gives an empty list.
        val contentIds = activity?.intent?.getStringArrayListExtra(START_CONTENT_ID)?.toList() ?: emptyList()
        val startContentId = activity?.intent?.getStringExtra(EXTRA_START_CONTENT_ID)
        setupContent(contentIds, startContentId)
        setupPageTransformer()
    }
}

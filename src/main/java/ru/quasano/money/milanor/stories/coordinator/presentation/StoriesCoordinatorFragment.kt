/*
 * Drives a story pager from a timed progress bar. When the view model delivers content, the pager
 * adapter and the progress are set up once, and each finished progress segment moves the pager on.
 * Taps from the pages call the public methods, which move the pager and the progress together so
 * their positions stay in step. At either end, the move is handed to the parent content viewer.
 * The progress follows the fragment's lifecycle, pausing in onPause and resuming in onResume.
 */
package ru.quasano.money.milanor.stories.coordinator.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import analytics4.AnalyticsListener
import app.content.read.ContentReadUseCase
import milanor.R
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.milanor.contentViewer.presentation.ContentViewerFragment
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ru.quasano.money.milanor.stories.coordinator.impl.StoriesCoordinatorViewModelFactoryImpl
import ru.quasano.money.milanor.stories.domain.MilaNor
import ru.quasano.money.milanor.widget.storiesProgressView.StoryProgressView
import stories.di.StoriesPagerAdapter
import storiesState.StoriesEffect
import storiesState.StoriesState
import storiesState.StoriesStatus
import shared.R as SharedResources

/**
 * Screen of one stories content: its pages in a pager under a progress bar that moves on by
 * itself. The pages ([StoryFragment][ru.quasano.money.milanor.stories.story.presentation.StoryFragment])
 * report the user's taps through [pauseStory], [continueStory], [showNextPage] and
 * [showPreviousPage]; past the last or before the first page the content viewer around this
 * screen switches the content.
 */
class StoriesCoordinatorFragment : Fragment(R.layout.fragment_stories_coordinator) {

    /**
     * Set by injectStoriesCoordinatorFragment in onCreate, like contentReadUseCase; both are read
     * only by the view model factory.
     */
    lateinit var analyticsListener: AnalyticsListener

    lateinit var contentReadUseCase: ContentReadUseCase

    /**
     * Bound in each onViewCreated; onPause, onResume and the tap methods rely on them being set.
     */
    private lateinit var progressView: StoryProgressView
    private lateinit var pager: ViewPager2

    /**
     * Built on first access, which comes after onCreate has run the injection.
     */
    private val viewModel: RuntimeViewModel<StoriesState, StoriesStatus, StoriesEffect> by viewModel(MARCH_KEY) {
        // requireMilaNor throws if the fragment was not created through newInstance.
        StoriesCoordinatorViewModelFactoryImpl(analyticsListener, contentReadUseCase, requireMilaNor())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MilaNorFeatureComponentHolder.getMilaNorComponent().injectStoriesCoordinatorFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = ViewCompat.requireViewById(view, R.id.milanor_story_progress)
        pager = ViewCompat.requireViewById(view, R.id.milanor_story_pager)
        // pages change only by the progress and the taps
        pager.isUserInputEnabled = false
        // The end of a segment takes the same path as a right tap.
        progressView.setOnPageFinished { showNextPage() }

        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = {
                showNoticeSnackbar(Notice.createError(getString(SharedResources.string.error_code_default_title))).show()
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Holds the timer while the screen is hidden.
        progressView.pause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer that onPause held.
        progressView.resume()
    }

    private fun showState(state: StoriesState) {
        when (state) {
            is StoriesState.Content -> {
                val milaNor = state.milaNor
                // Only the first Content sets things up for this view. Later states keep the
                // current page and progress, and Idle is sent only once.
                if (pager.adapter == null) {
                    pager.adapter = StoriesPagerAdapter(this, milaNor.stories, milaNor.contentId)
                    // One segment per story, drawn in white, ticking in the view lifecycle scope,
                    // so it stops when the view is destroyed.
                    progressView.setup(milaNor.duration, milaNor.stories.size, Color.WHITE, viewLifecycleOwner.lifecycleScope)
                    // the first page is on screen: the content counts as seen
                    viewModel.handleAction(StoriesStatus.Idle)
                }
            }
        }
    }

    /**
     * Effects are ignored.
     */
    private fun showEffect(effect: StoriesEffect) = Unit

    /**
     * Holds the progress while the user presses on a page.
     */
    fun pauseStory() {
        progressView.pause()
    }

    fun continueStory() {
        progressView.resume()
    }

    fun showNextPage() {
        // Before the adapter exists there is nothing to move, so taps and segment ends are
        // ignored.
        val itemCount = pager.adapter?.itemCount ?: return
        // With 3 pages, index 1 moves to 2 without animation and the progress steps one segment
        // on; from index 2, the parent is asked for the next content instead.
        if (pager.currentItem + 1 < itemCount) {
            pager.setCurrentItem(pager.currentItem + 1, false)
            progressView.nextPage()
        } else {
            (parentFragment as? ContentViewerFragment)?.showNextContent()
        }
    }

    fun showPreviousPage() {
        // Nothing happens before content arrives.
        if (pager.adapter == null) return
        // From index 0, the parent content viewer is asked for the previous content instead.
        if (pager.currentItem > 0) {
            pager.setCurrentItem(pager.currentItem - 1, false)
            progressView.previousPage()
        } else {
            (parentFragment as? ContentViewerFragment)?.showPreviousContent()
        }
    }

    /**
     * Used only by the view model factory.
     */
    private fun requireMilaNor(): MilaNor = requireNotNull(requireArguments().getParcelable(ARG_MILA_NOR))

    companion object {
        private const val MARCH_KEY = "StoriesCoordinator"
        private const val ARG_MILA_NOR = "ru.quasano.money.milanor.stories.coordinator.presentation.MILA_NOR"

        // Stores the content in the arguments so it survives recreation.
        fun newInstance(milaNor: MilaNor): StoriesCoordinatorFragment {
            return StoriesCoordinatorFragment().apply {
                arguments = bundleOf(ARG_MILA_NOR to milaNor)
            }
        }
    }
}

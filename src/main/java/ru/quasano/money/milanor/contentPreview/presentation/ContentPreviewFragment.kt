/*
 * Shows a channel's content previews in a horizontal list, with a shimmer while the channel loads.
 * onCreate injects the three public fields, and the view model factory then reads them together
 * with the channel name from the arguments. onViewCreated binds the views and subscribes to
 * states, effects and failures. Each loaded state fills the adapter and hands the content ids to
 * the parent fragment, and a tap on a preview comes back through onContentSelected.
 */
package ru.quasano.money.milanor.contentPreview.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics4.AnalyticsListener
import app.content.preview.ContentSelectionListener
import app.content.preview.toViewItems
import app.content.state.ChannelState
import app.content.state.ContentEffect
import app.content.state.ContentState
import emv.flow.ChannelRepository
import milanor.R
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.milanor.container.presentation.ContentContainerActivity
import ru.quasano.money.milanor.contentPreview.impl.ContentPreviewViewModelFactory
import ru.quasano.money.milanor.contentPreview.presentation.adapter.ContentPreviewAdapter
import ru.quasano.money.milanor.di.MilaNorFeatureComponentHolder
import ui.theme.ThemeRepository
import shared.R as SharedResources
import content.preview.inject.ContentSelectionListener as ContentsListener

/**
 * Row of the previews of the content published in a channel. A tap opens the content pager on the
 * tapped content, in the app's current theme; the ids of the loaded contents go to the parent
 * screen when it listens for them ([content.preview.inject.ContentSelectionListener]).
 *
 * The injected fields keep the names their injector gives them: [viewModel] holds the analytics
 * listener, [router] the channel repository and [presenter] the theme repository.
 */
class ContentPreviewFragment : Fragment(R.layout.fragment_content_preview), ContentSelectionListener {

    lateinit var viewModel: AnalyticsListener

    lateinit var router: ChannelRepository

    lateinit var presenter: ThemeRepository

    private lateinit var shimmer: View
    private lateinit var list: RecyclerView

    private val previewAdapter = ContentPreviewAdapter(this)

    /**
     * The lambda reads the channel argument and the injected router and analytics listener, so the
     * view model must not be touched before onCreate has injected them. requireNotNull throws when
     * the fragment was made without the channel that newInstance stores.
     */
    private val channelViewModel: RuntimeViewModel<ChannelState, ContentState, ContentEffect> by viewModel(MARCH_KEY) {
        ContentPreviewViewModelFactory(requireNotNull(requireArguments().getString(ARG_CHANNEL)), router, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes right after super.onCreate, before onViewCreated, which is the first
        // place channelViewModel is used.
        MilaNorFeatureComponentHolder.getMilaNorComponent().injectContentPreviewFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmer = ViewCompat.requireViewById(view, R.id.milanor_content_preview_shimmer)
        list = ViewCompat.requireViewById(view, R.id.milanor_content_preview_list)
        // Previews scroll sideways in normal order, since reverseLayout is false.
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        list.adapter = previewAdapter

        channelViewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            onState = ::showState,
            onEffect = ::showEffect,
            onFail = { showError() }
        )
    }

    /**
     * Loads the channel again.
     */
    fun refresh() {
        channelViewModel.handleAction(ContentState.LoadContent)
    }

    /**
     * Called by the adapter, which was given this fragment as its listener. The pager opens on
     * currentContentId within itemIds and is themed with the resource of the current theme.
     */
    override fun onContentSelected(currentContentId: String, itemIds: List<String>) {
        startActivity(
            ContentContainerActivity.createIntent(
                requireContext(),
                itemIds,
                currentContentId,
                presenter.getCurrentTheme().themeRes
            )
        )
    }

    private fun showState(state: ChannelState) {
        // At most one of shimmer and list is shown: the shimmer while loading, the list with
        // content, and neither in any other state.
        shimmer.isVisible = state is ChannelState.ChannelLoading
        list.isVisible = state is ChannelState.Content
        if (state is ChannelState.Content) {
            // Each content state sends the ids to the parent again. For example, previews with ids
            // a and b give onContentsSelected([a, b]). A parent that is absent or is not a
            // listener gets nothing.
            previewAdapter.submitList(state.previews.toViewItems(requireContext()))
            (parentFragment as? ContentsListener)?.onContentsSelected(state.previews.map { it.contentId })
        }
    }

    private fun showEffect(effect: ContentEffect) {
        // ShowMessage gets the same generic error snackbar as a failure.
        when (effect) {
            is ContentEffect.ShowMessage -> showError()
        }
    }

    private fun showError() {
        showNoticeSnackbar(Notice.createError(getString(SharedResources.string.error_code_default_title))).show()
    }

    companion object {
        private const val MARCH_KEY = "ContentPreview"
        private const val ARG_CHANNEL = "ru.quasano.money.milanor.contentPreview.presentation.CHANNEL"

        /**
         * Stores the channel under ARG_CHANNEL, where the view model factory looks for it.
         */
        fun newInstance(channel: String): ContentPreviewFragment {
            return ContentPreviewFragment().apply {
                arguments = bundleOf(ARG_CHANNEL to channel)
            }
        }
    }
}

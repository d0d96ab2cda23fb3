package ru.quasano.money.soltaNor.history.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.SoltaNorFragmentBinding
import app.common.messages.ResourceFailureMessageProvider
import app.events.IntentHandler
import app.notifications.NotificationsAction
import app.notifications.NotificationsLoadResult
import app.notifications.NotificationsMessage
import io.you.money.R
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.observe
import ru.evtatia.sdk.march.viewModel
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import soltanor.items.toFeedViewItems

/**
 * Feed of the in-app notifications. Its flow runs in the view model [viewModelFactory] builds
 * under [FEATURE_KEY] (SoltaNorHistoryModule's view model over SoltaNorBusinessLogic); deeplinks of
 * the notifications go to [intentHandler]. The notifications seen on screen are marked as read,
 * the next page is loaded when its row shows, and the "more" sheet marks all of them as read.
 */
class SoltaNorFragment : Fragment(), SoltaNorMoreBottomSheetDialog.DialogListener {

    /**
     * Set by SoltaNorFragmentInjector.injectViewModelFactory, before the fragment is attached.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Deeplink router, set by SoltaNorFragmentInjector.injectIntentHandler.
     */
    lateinit var intentHandler: IntentHandler

    private val viewModel: RuntimeViewModel<NotificationsLoadResult, NotificationsAction, NotificationsMessage>
        by viewModel(FEATURE_KEY) { viewModelFactory }

    private var _binding: SoltaNorFragmentBinding? = null

    /**
     * Usable only between onCreateView and onDestroyView.
     */
    private val binding: SoltaNorFragmentBinding
        get() = requireNotNull(_binding)

    private val failureMessages by lazy { ResourceFailureMessageProvider(resources) }

    private lateinit var adapter: SoltaNorAdapter

    /**
     * Set once the next page is asked for, so a rebound progress row asks only once per page.
     */
    private var isNextPageRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model starts empty and loads the feed once asked to; a recreated fragment finds
        // it already loaded.
        if (savedInstanceState == null) {
            viewModel.handleAction(NotificationsAction.Init)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SoltaNorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()

        adapter = SoltaNorAdapter(::openDeeplink, ::loadNextPage)
        binding.contentContainer.layoutManager = LinearLayoutManager(requireContext())
        binding.contentContainer.adapter = adapter
        binding.contentContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) markVisibleAsRead()
            }
        })

        binding.refreshLayout.setOnRefreshListener { viewModel.handleAction(NotificationsAction.Refresh) }
        binding.emptyContainer.title = getString(R.string.push_feed_empty)
        binding.errorContainer.action = getString(R.string.retry)
        binding.errorContainer.actionListener = { viewModel.handleAction(NotificationsAction.Init) }

        viewModel.observe(viewLifecycleOwner, ::showState, ::showEffect) { error ->
            binding.errorContainer.title = error.message
            binding.stateFlipper.showError()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The "more" sheet's action: every notification is marked as read.
     */
    override fun onClose() {
        SoltaNorMoreBottomSheetDialog.dismiss(childFragmentManager)
        viewModel.handleAction(NotificationsAction.MarkAllAsRead)
    }

    private fun setupTopBar() {
        val toolbar = binding.topBar.toolbar
        toolbar.title = getString(R.string.push_feed_title)
        toolbar.setNavigationIcon(R.drawable.ic_close_m)
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
        toolbar.menu.add(R.string.push_feed_more).apply {
            setIcon(R.drawable.ic_more_m)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                SoltaNorMoreBottomSheetDialog.show(childFragmentManager)
                true
            }
        }
    }

    private fun showState(state: NotificationsLoadResult) {
        when (state) {
            is NotificationsLoadResult.Loading -> binding.stateFlipper.showProgress()
            is NotificationsLoadResult.Empty -> binding.stateFlipper.showEmpty()
            is NotificationsLoadResult.Error -> {
                binding.errorContainer.title = failureMessages.getFailureMessage(state.failure)
                binding.stateFlipper.showError()
            }
            is NotificationsLoadResult.Content -> {
                isNextPageRequested = false
                // Rows keep the positions of the state's feed, so a visible position is the one
                // MarkAsRead counts up to; the rows are counted once the list has laid them out.
                adapter.submitList(state.pushFeeds.toFeedViewItems(requireContext())) {
                    binding.contentContainer.post { markVisibleAsRead() }
                }
                binding.stateFlipper.showContent()
            }
        }
    }

    /**
     * Idle answers a pull to refresh: the indicator stops and the first page is loaded again.
     */
    private fun showEffect(message: NotificationsMessage) {
        when (message) {
            is NotificationsMessage.Idle -> {
                binding.refreshLayout.isRefreshing = false
                viewModel.handleAction(NotificationsAction.Init)
            }
            is NotificationsMessage.FailMessage ->
                showNoticeSnackbar(Notice.createError(failureMessages.getFailureMessage(message.failure))).show()
            is NotificationsMessage.OpenDeeplink ->
                intentHandler.handle(requireContext(), Intent(Intent.ACTION_VIEW, Uri.parse(message.deeplink)))
            // The feed has changed on the server: it is loaded again to show it as it is now.
            is NotificationsMessage.Dismissed -> viewModel.handleAction(NotificationsAction.Init)
        }
    }

    private fun openDeeplink(deeplink: String) {
        viewModel.handleAction(NotificationsAction.OpenDeeplink(deeplink))
    }

    private fun loadNextPage() {
        if (isNextPageRequested) return
        isNextPageRequested = true
        viewModel.handleAction(NotificationsAction.Retry)
    }

    /**
     * Marks the notifications up to the last one on screen as read.
     */
    private fun markVisibleAsRead() {
        val binding = _binding ?: return
        val lastPosition = (binding.contentContainer.layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition()
        if (lastPosition != RecyclerView.NO_POSITION) {
            viewModel.handleAction(NotificationsAction.MarkAsRead(lastPosition))
        }
    }

    companion object {
        /**
         * Key of the feed's view model in the factory's map.
         */
        const val FEATURE_KEY = "SoltaNorHistoryFeature"

        fun newInstance() = SoltaNorFragment()
    }
}

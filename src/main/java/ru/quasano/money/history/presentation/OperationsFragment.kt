/*
 * Shows the account's operation history as a paged list, with a compact floating spending preview
 * above it. Each part has its own view model, created lazily through a factory. onViewCreated
 * binds the views, builds the adapter chain and then attaches both view models to the view
 * lifecycle, rendering their states into the floating view and a state flipper. Paging uses a
 * scroll listener: showContent attaches it while a next record key exists, and onScrollChanged
 * detaches it and requests the next load once the bottom is near. Pull-to-refresh and an OK result
 * from the details screen both go through onRetry.
 */
package ru.quasano.money.history.presentation

import account.prefs.di.AccountPrefsProvider
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import repository.BudgetRepository
import api.error.TechnicalFailure2
import app.datetime.format.MoneyFormatter
import operation.history2.ContentState
import operation.history2.ErrorState
import operation.history2.HistoryAction
import app.history.ui.HistoryAdapter
import app.history.ui.HistoryClickListener
import app.history.ui.HistoryItemsBuilder
import io.you.money.R
import javax.inject.Inject
import operationhistory.OperationHistoryProvider
import calratec.toEntryPoint
import app.loadstate.LoadResult
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import spending.period.format.SpendingAmountFormatter
import app.loadstate.ScreenState
import cashback.ui.RetryCallback
import ru.quasano.money.App
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.history.impl.HistoryViewModel
import ru.quasano.money.history.impl.HistoryViewModelFactory
import ru.quasano.money.model.Operation
import ru.quasano.money.pfm.CalraTecActivity
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.widget.entrypoint.CalraTecCompactViewL
import ru.quasano.money.pfmPreview.impl.PfmPreviewViewModel
import ru.quasano.money.pfmPreview.impl.PfmPreviewViewModelFactory
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.utils.secure.Credentials
import ru.quasano.money.view.WalletActivity
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers
import ru.evtatia.sdk.gui.utils.extensions.ViewHelpers
import ru.evtatia.sdk.gui.widget.RefreshLayout
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.gui.widget.tooltip.d_2
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import app.common.action.ViewState

class OperationsFragment : Fragment(R.layout.fragment_operations), ViewTreeObserver.OnScrollChangedListener,
    RetryCallback {

    @Inject
    lateinit var accountPrefsProvider: AccountPrefsProvider

    @Inject
    lateinit var repository: BudgetRepository

    @Inject
    lateinit var currencyFormatter: MoneyFormatter

    @Inject
    lateinit var showcaseReferenceRepository: ShowcaseDao

    @Inject
    lateinit var showcaseRepresentationRepository: LocalCategoriesStorage

    @Inject
    lateinit var interactor: OperationHistoryProvider

    /**
     * Stays null until showOnboardingTooltip runs; maybeShowOnboardingTooltip and dismissPopup
     * both check it before acting.
     */
    private var tooltip: d_2? = null
    /**
     * These views are bound in onViewCreated, so any callback that reaches them before then
     * throws.
     */
    private lateinit var pfmCompatFloatingView: CalraTecCompactViewL
    private lateinit var refreshLayout: RefreshLayout
    private lateinit var scrollView: NestedScrollView
    private lateinit var stateFlipper: StateFlipViewGroup
    private lateinit var contentRecyclerView: RecyclerView
    private lateinit var emptyStateView: EmptyStateLargeView
    private lateinit var adapterManager: HistoryItemsBuilder
    private lateinit var adapter: HistoryAdapter

    /**
     * Reads the account id on first access, so accountPrefsProvider must already be injected by
     * then.
     */
    private val historyViewModelFactory by lazy {
        HistoryViewModelFactory(
            getAccountId(),
            interactor
        )
    }

    /**
     * Stored under the default key for RuntimeViewModel, and the cast throws ClassCastException if
     * the factory builds any other type.
     */
    private val historyViewModel by lazy {
        ViewModelProvider(this, historyViewModelFactory)[RuntimeViewModel::class.java] as HistoryViewModel
    }
    private val fennoLiaFilters: FennoLiaFilters by lazy { SpendingAmountFormatter.getDefaultFilters() }
    private val pfmViewModelFactory by lazy {
        PfmPreviewViewModelFactory(
            repository,
            fennoLiaFilters
        )
    }
    /**
     * The explicit "PfmPreview" key keeps this entry apart from the history view model, which asks
     * for the same RuntimeViewModel class under the default key.
     */
    private val pfmViewModel by lazy {
        ViewModelProvider(
            this,
            pfmViewModelFactory
        )["PfmPreview", RuntimeViewModel::class.java] as PfmPreviewViewModel
    }

    /**
     * Distance in pixels from the bottom at which the next page is requested: three times
     * ym_space5XL. For example, 48px gives a threshold of 144px.
     */
    private val minHeightForPaging by lazy { resources.getDimensionPixelSize(R.dimen.ym_space5XL) * 3 }

    /**
     * Launchers have to be registered before the fragment reaches STARTED, so this is done as a
     * field initializer and only launched later from a click.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                onRetry()
            }
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_history, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // maybeShowOnboardingTooltip looks up this same analytics id to anchor its tooltip.
        menu.findItem(R.id.analytics)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.analytics -> {
                openCalraTec()
                // Zero animation ids turn off the transition into CalraTecActivity.
                requireActivity().overridePendingTransition(0, 0)
            }
            // Up navigation finishes the whole activity rather than popping a back stack.
            android.R.id.home -> requireActivity().finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        pfmCompatFloatingView = view.findViewById(R.id.pfm_compat_floating)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        scrollView = view.findViewById(R.id.scroll_view)
        stateFlipper = view.findViewById(R.id.state_flipper)
        contentRecyclerView = view.findViewById(R.id.content_container)
        emptyStateView = view.findViewById(R.id.empty_container)
        // initViews uses every view bound above, so it must run after these lookups.
        initViews()
        // First access here creates the preview view model through pfmViewModelFactory;
        // renderPfmState and showErrorNotice are passed in, with an empty lambda between them.
        pfmViewModel.j(
            viewLifecycleOwner,
            ::renderPfmState,
            {},
            { showErrorNotice() }
        )
        // handleEffect is passed here, so it receives the ErrorState values that come with this
        // lifecycle owner.
        historyViewModel.j(
            viewLifecycleOwner,
            ::renderHistoryState,
            ::handleEffect,
            {}
        )
    }

    override fun onResume() {
        super.onResume()
        // The tooltip is only scheduled when Credentials reports no key.
        // maybeShowOnboardingTooltip re-checks the view and context, because the fragment may be
        // detached by the time the delayed runnable runs.
        if (!Credentials.isKeyAvailable()) {
            Handler(Looper.getMainLooper()).postDelayed(
                { maybeShowOnboardingTooltip() },
                1000L
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps the tooltip window from outliving the visible fragment.
        dismissPopup()
    }

    /**
     * Shared by pull-to-refresh, the RetryCallback contract and an OK result from details. It
     * passes LoadResult.Refresh to the preview model and HistoryAction.Idle to the history model.
     */
    override fun onRetry() {
        pfmViewModel.i(LoadResult.Refresh)
        historyViewModel.i(HistoryAction.Idle)
    }

    /**
     * Runs on every scroll tick while registered. Height is the last child's bottom minus the
     * visible bottom. For example, a child bottom of 3000, a view height of 1800 and a scrollY of
     * 1100 give 100, which is at or below the threshold and triggers a load. The listener is
     * removed first, so no further loads fire until showContent re-adds it.
     */
    override fun onScrollChanged() {
        val view = scrollView
        // minHeightForPaging reads resources, which needs the fragment to be attached, so ticks
        // that arrive after detach are ignored.
        if (isAdded) {
            val currentChild = view.getChildAt(view.childCount - 1)

            if (currentChild != null) {
                val height = currentChild.bottom - (view.height + view.scrollY)
                if (height <= minHeightForPaging) {
                    scrollView.viewTreeObserver?.removeOnScrollChangedListener(this)
                    historyViewModel.i(HistoryAction.Loading)
                }
            }
        }
    }

    private fun setupToolbar(view: View) {
        // If the layout has no app_bar, none of the action bar, options menu or status bar setup
        // happens.
        findViewByIdInFragment<TopBarDefault>(R.id.app_bar)?.let { topBar ->
            (requireActivity() as AppCompatActivity).run {
                setSupportActionBar(topBar.toolbar)
                val actionBar = supportActionBar
                if (actionBar != null) {
                    actionBar.title = getString(R.string.history_title)
                    actionBar.setDisplayHomeAsUpEnabled(true)
                    actionBar.setDisplayShowHomeEnabled(true)
                    // The options menu is enabled only when an action bar exists, so the menu
                    // callbacks above run only in that case.
                    setHasOptionsMenu(true)
                }
                topBar.outlineProvider = null
                window.statusBarColor = ContextHelpers.e(this, R.attr.colorCardTint)
                ViewHelpers.h(view)
            }
        }
    }

    /**
     * Maps preview states to floating view entities; content data is converted with toEntryPoint
     * using currencyFormatter.
     */
    private fun renderPfmState(state: ScreenState) {
        when (state) {
            is ScreenState.Loading -> pfmCompatFloatingView.setViewEntity(ViewState.Loading)
            is ScreenState.Content -> pfmCompatFloatingView.setViewEntity(state.data.toEntryPoint(requireContext(), currencyFormatter))
            is ScreenState.PfmError -> pfmCompatFloatingView.setViewEntity(ViewState.Error())
        }
    }

    private fun renderHistoryState(state: ContentState) {
        when (state) {
            is ContentState.Content -> showContent(state.data, state.nextRecord)
            is ContentState.Loading -> showLoadingState()
        }
    }

    private fun initViews() {
        pfmCompatFloatingView.setContentAction { openCalraTec() }
        refreshLayout.setOnRefreshListener { onRetry() }
        // Each tap opens details for that id through activityResultLauncher, so coming back with
        // RESULT_OK reloads both models.
        val clickListener = object : HistoryClickListener {
            override fun onHistoryClick(historyId: String) {
                val intent = DetailsResultActivity.createOperationDetailsIntent(
                    requireContext(),
                    OperationIds(historyId),
                    ReferrerInfo("History")
                )
                activityResultLauncher.launch(intent)
            }
        }
        adapter = HistoryAdapter(clickListener)
        adapterManager = HistoryItemsBuilder(
            requireContext(),
            currencyFormatter,
            showcaseReferenceRepository,
            showcaseRepresentationRepository,
            adapter
        )
        // The builder's adapter is the one attached, not the local adapter reference.
        contentRecyclerView.adapter = adapterManager.adapter
        // Opens WalletActivity with argument 1 and finishes this activity, so back does not return
        // to the empty history.
        emptyStateView.setActionListener {
            startActivity(WalletActivity.createIntent(requireActivity(), 1))
            requireActivity().finish()
        }
    }

    private fun handleEffect(effect: ErrorState) {
        // Other ErrorState cases are ignored and leave the refresh indicator as it is.
        if (effect is ErrorState.ShowError) {
            hideRefreshing()
            // ErrorTechnicalFailure maps to the network-unavailable text; every other failure gets
            // the generic technical error.
            val errorMessage = if (effect.failure is TechnicalFailure2.ErrorTechnicalFailure) {
                getString(R.string.error_code_network_not_available)
            } else {
                getString(R.string.error_code_technical_error)
            }
            showNoticeSnackbar(Notice.createError(errorMessage)).show()
        }
    }

    private fun getAccountId(): String {
        return accountPrefsProvider.store.accountId
    }

    private fun isOnboardingNeeded(): Boolean {
        // The stored flag is read on each call, so a write from setOnboardingShown is seen on the
        // next resume.
        return App.getAppSettings().showOnboardingOnHistoryScreenPreference().value
    }

    private fun maybeShowOnboardingTooltip() {
        val view = findViewByIdInFragment<View>(R.id.analytics)
        if (view != null && context != null) {
            val tooltip = tooltip
            // Skips when a tooltip is already showing, so repeated resumes do not stack popups.
            if ((tooltip == null || !tooltip.isShowing) && isOnboardingNeeded()) {
                showOnboardingTooltip(view)
            }
        }
    }

    private fun dismissPopup() {
        if (tooltip?.isShowing == true) {
            tooltip?.dismiss()
        }
    }

    private fun setOnboardingShown(shown: Boolean) {
        App.getAppSettings().showOnboardingOnHistoryScreenPreference().value = shown
    }

    private fun showErrorNotice() {
        showNoticeSnackbar(Notice.createError(getString(R.string.error_code_default_title))).show()
    }

    private fun showContent(data: List<Operation>, nextRecord: String?) {
        hideRefreshing()
        // Empty data leaves the list untouched and calls c on the flipper instead.
        if (data.isNotEmpty()) {
            // The second argument tells the builder whether a next page exists. The callback
            // removes the listener before adding it, so it stays registered only once even if the
            // callback fires repeatedly.
            adapterManager.buildItems(
                data,
                !nextRecord.isNullOrEmpty(),
                {
                    // resume paging on scroll while a next page exists
                    if (!nextRecord.isNullOrEmpty()) {
                        scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
                        scrollView.viewTreeObserver.addOnScrollChangedListener(this)
                    }
                }
            )
            stateFlipper.b()
        } else {
            stateFlipper.c()
        }
    }

    private fun showLoadingState() {
        stateFlipper.e()
    }

    private fun hideRefreshing() {
        refreshLayout.isRefreshing = false
    }

    private fun openCalraTec() {
        val intent = CalraTecActivity.createIntent(requireContext())
        startActivity(intent)
    }

    private fun showOnboardingTooltip(view: View) {
        val activity = activity
        if (activity != null) {
            // A finishing activity is not given a new popup window, so nothing is shown.
            if (activity.isFinishing) {
                return
            }

            tooltip = d_2.p.a(
                view.context,
                view,
                Gravity.BOTTOM,
                activity.getString(R.string.onboarding_history_menu),
                ""
            )
                .apply {
                    // Touches outside the tooltip dismiss it.
                    isOutsideTouchable = true
                    setOnDismissListener {
                        dismissPopup()
                    }
                }.also { it.p() }
            // Writes false, so isOnboardingNeeded blocks the tooltip on later resumes until the
            // stored flag is set to true again.
            setOnboardingShown(false)
        }
    }

    companion object
}

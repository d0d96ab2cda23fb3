/*
 * Shows the user's saved loyalty cards and partners as a Compose screen and serves as the view for
 * a presenter. The presenter calls the show* methods, which write into screenState. The Compose
 * content reads screenState together with searchStateHolder, so each write redraws the screen.
 * Search widget events update searchStateHolder first and are then passed on to the presenter.
 * Barcode scanning asks for the camera permission, launches a scanner activity and returns its
 * result to the presenter. It clears the selected partner and template in the shared
 * SelectedTemplateStorage whatever the outcome. Notices can arrive through the fragment arguments
 * or through the back stack entry's savedStateHandle.
 */
package ru.quasano.money.loyalty.cards.savedCards

import account.AccountProvider
import analytics4.AnalyticsListener
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.cards.labels.ResourceCardLabels
import loyalty4.PrideRelApi
import app.common.messages.ResourceFailureMessageProvider
import app.util2.navigateIfActionExists
import loyalty.partners.NavDestinations
import loyalty.partners.createPartnersRepository
import app.permissions.requestPermissionFromFragment
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.loyalty.cards.api.models.Barcode
import ru.quasano.money.loyalty.cards.barcode.LoyaltyCardScannerActivity
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponent
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ru.quasano.money.loyalty.cards.savedCards.ui.SavedCardsScreen
import ru.quasano.money.loyalty.cards.utils.parc.BarcodeParcelable
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import app.savedcards.SavedCardsItems
import savedcards.SavedCardsScreenContract
import app.savedcards.SavedCardsPresenter
import app.savedcards.SearchState
import app.savedcards.SelectedTemplateStorage
import app.savedcards.StabilityMarker
import savedcards.mapLoyaltyCardToCardItem
import savedcards.mapPartnerToPartnerItem
import loyalty.savedcards.search.SavedCardsSearchView
import ui.theme.ThemeRepository
import javax.inject.Inject

class SavedCardsFragment : Fragment(), SavedCardsScreenContract {

    @Inject
    lateinit var themeResolver: ThemeRepository

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var prideRelApi: PrideRelApi

    /**
     * Assigned in initPresenter from onViewCreated, so it exists only once a view has been
     * created. onResume and onDestroyView rely on that order, and a call before the first
     * onViewCreated would throw UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SavedCardsPresenter
    /**
     * Built in onCreate from the bundle saved under KEY_STATE, or from an empty bundle on first
     * start. Its bundle is written back in onSaveInstanceState, so the selected partner slug and
     * template id survive recreation. The same instance is handed to the presenter.
     */
    private lateinit var state: SelectedTemplateStorage
    private val component: PrideRelFeatureComponent =
        PrideRelFeatureComponentHolder.component
    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, which is before it is created as the activity result API requires.
     */
    private val barcodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onScannerResult)
    private val searchCallbacks: SavedCardsSearchView = object : SavedCardsSearchView {
        override fun onClose() = requireActivity().onBackPressed()
        override fun render(state: SearchWidgetState) = setSearchState(state)
        // The local query is stored before the presenter is told, so showCards already sees the
        // new text when it decides whether swipe is allowed.
        override fun onQueryChanged(query: String) {
            setSearchQuery(query)
            presenter.onQueryChanged(query)
        }
        override fun onClearQuery() {
            setSearchQuery("")
            presenter.onQueryChanged("")
        }
        override fun onSearchStarted() { presenter.onRefresh() }
        override fun onItemClick(item: StabilityMarker) {
            presenter.onCardClicked(item)
            activity?.hideKeyboard()
        }
        override fun onRetry() { presenter.onAddCardClicked() }
    }

    /**
     * Starts as Empty. Because the Compose content reads it, every assignment in the show* methods
     * triggers a recomposition.
     */
    private val screenState = mutableStateOf<ScreenState>(ScreenState.Empty)
    private val searchStateHolder =
        mutableStateOf(SearchState(SearchWidgetState.CLOSED, ""))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first, because onCreateView reads themeResolver and initPresenter
        // reads the other injected fields.
        component.injectSavedCards(this)
        state = SelectedTemplateStorage(savedInstanceState?.getBundle(KEY_STATE) ?: Bundle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView(requireContext(), themeResolver.getGuiTheme(), themeResolver.isNightMode()) {
        SavedCardsScreen(screenState.value, searchStateHolder.value, searchCallbacks)
    }

    override fun onDestroyView() {
        // Resets search to closed with an empty query, so a recreated view never starts inside a
        // stale search. The presenter is detached before the view is torn down.
        searchStateHolder.value = SearchState(SearchWidgetState.CLOSED, "")
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val data = screenState.value
        // Passes true only when the screen currently shows content with no cards and no partners.
        // For example, Content with two empty lists gives true, while Loading, Empty or Error give
        // false.
        presenter.updateData(
            data is ScreenState.Content &&
                data.cards.cardItems.isEmpty() &&
                data.cards.partnerItems.isEmpty()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(KEY_STATE, state.bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so each view gets a fresh presenter and the previous one
        // has already been detached in onDestroyView.
        initPresenter()
        val backStackEntry = findNavController().currentBackStackEntry
        backStackEntry
            ?.savedStateHandle
            ?.getLiveData<Notice?>(SHOW_NOTICE)
            ?.observe(viewLifecycleOwner) { notice ->
                if (notice != null) {
                    // The stored value is cleared before the notice is shown, because LiveData
                    // hands its latest value to each new observer and the notice would otherwise
                    // reappear when the view is recreated.
                    backStackEntry.savedStateHandle.set<Notice?>(SHOW_NOTICE, null)
                    showNotice(notice)
                }
            }

        // Also handles a notice passed in the fragment arguments, which is the other way a notice
        // can reach this screen.
        showPendingNotice()
    }

    override fun showErrorState(error: CharSequence) {
        screenState.value = ScreenState.Error(error.toString())
    }

    override fun showLoading() {
        screenState.value = ScreenState.Loading
    }

    override fun showError(error: CharSequence) {
        showNoticeSnackbar(Notice.createError(error)).show()
    }

    /**
     * Left empty: loading is shown through the screen states set by showLoading and showProgress.
     */
    override fun hideLoading() {}

    override fun hideProgress() {}

    override fun showBarcodeScanner() {
        requestPermissionFromFragment(
            Manifest.permission.CAMERA,
            onGranted = { barcodeLauncher.launch(Intent(requireContext(), LoyaltyCardScannerActivity::class.java)) },
            onDenied = {
                presenter.onBarcodeResult(null, false)
                state.selectedPartnerSlug = null
                state.selectedTemplateId = null
            }
        )
    }

    override fun openCardDetails(cardId: String) {
        val args = Bundle().apply {
            putString("ru.quasano.money.extra.SAVED_CARD_DETAILS_CARD_ID", cardId)
        }
        findNavController().navigateIfActionExists(NavDestinations.savedCardDetails, args)
    }

    override fun showAllPartnersScreen(query: String?) {
        val navDirection = NavDestinations.allPartners
        val args = Bundle().apply {
            // The query may be null, and putString stores the null as it is.
            putString("ru.quasano.money.loyalty.cards.allPartners.extra.QUERY", query)
        }
        findNavController().navigateIfActionExists(navDirection, args)
    }

    override fun showProgress() {
        // Sets Empty rather than Loading, so progress looks the same as the initial blank screen.
        screenState.value = ScreenState.Empty
    }

    override fun showCards(cards: SavedCardsItems) {
        // If both lists are empty, the previous screen state is left unchanged.
        if (cards.partnerItems.isNotEmpty() || cards.cardItems.isNotEmpty()) {
            val searchState = searchStateHolder.value
            // Swipe is turned off only while search is open with text. For example, OPENED with
            // "abc" gives false, OPENED with "" gives true, and CLOSED always gives true.
            val enableSwipe = !(
                searchState.searchWidgetState == SearchWidgetState.OPENED &&
                    searchState.searchTextState.isNotEmpty()
                )

            screenState.value = ScreenState.Content(
                isRefreshing = false,
                swipeEnabled = enableSwipe,
                cards = cards
            )
        }
    }

    override fun showEmptyState() {
        val data = screenState.value
        // Only stops the refresh indicator on a screen that already shows content. Any other state
        // is left as it is.
        if (data is ScreenState.Content) {
            screenState.value = data.copy(isRefreshing = false)
        }
    }

    override fun showRefreshing() {
        val data = screenState.value
        if (data is ScreenState.Content) {
            screenState.value = data.copy(isRefreshing = true)
        }
    }

    override fun openTemplate(
        slug: String?,
        templateId: String?,
        barcode: Barcode?,
        runWithAnimation: Boolean
    ) {
        // runWithAnimation only chooses the destination. The argument bundle is the same either
        // way and always carries REFERER and the recommendations flag set to true.
        val navDirection = if (runWithAnimation) {
            NavDestinations.editorWithAnimation
        } else {
            NavDestinations.simpleEditor
        }
        findNavController().navigateIfActionExists(
            navDirection,
            Bundle().apply {
                putString("ru.quasano.money.extra.CARD_EDITOR_SLUG", slug)
                putString("ru.quasano.money.extra.CARD_EDITOR_TEMPLATE_ID", templateId)
                putString("ru.quasano.money.extra.CARD_EDITOR_REFERER", REFERER)
                putParcelable("ru.quasano.money.extra.CARD_EDITOR_BARCODE", barcode)
                putBoolean("ru.quasano.money.extra.CARD_CREATE_FROM_RECOMMENDATIONS", true)
            }
        )
    }

    private fun setSearchState(searchState: SearchWidgetState) {
        searchStateHolder.value = searchStateHolder.value.copy(searchWidgetState = searchState)
    }

    private fun setSearchQuery(text: String) {
        searchStateHolder.value = searchStateHolder.value.copy(searchTextState = text)
    }

    private fun showPendingNotice() {
        val arguments = arguments
        if (arguments != null && arguments.containsKey(SHOW_NOTICE)) {
            // checkNotNull throws IllegalStateException if the key is present but its value is not
            // a Notice. The key is then removed because arguments outlive the view, and the notice
            // would otherwise be shown again on the next onViewCreated.
            val notice = checkNotNull(arguments.getParcelable<Parcelable>(SHOW_NOTICE) as? Notice)
            arguments.remove(SHOW_NOTICE)
            showNotice(notice)
        }
    }

    private fun initPresenter() {
        val context = requireContext().applicationContext
        val partnersRepository = createPartnersRepository(
            context,
            prideRelApi
        )
        // The presenter receives this fragment as its view along with the shared state storage.
        // Analytics events are forwarded to analyticsSender. startSource falls back to -1 when the
        // activity intent has no such extra.
        presenter = SavedPrideRelPresenter(
            view = this,
            prideRelRepository = PrideRelFeatureComponentHolder.api.getDependencies(),
            partnersRepository = partnersRepository,
            accountProvider = accountProvider,
            mapPartner = ::mapPartnerToPartnerItem,
            mapCards = { mapLoyaltyCardToCardItem(it) },
            resourcesManager = ResourceCardLabels(context.resources),
            errorRepository = ResourceFailureMessageProvider(context.resources),
            state = state,
            sendAnalytics = { analyticsSender.onEvent(it) },
            startSource = requireActivity().intent.getIntExtra(
                "ru.quasano.money.loyalty.cards.start_source_ordinal",
                -1
            ),
            executors = Async.getScheduler()
        )
    }

    private fun showNotice(notice: Notice) {
        showNoticeSnackbar(notice).show()
    }

    private fun onScannerResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // With RESULT_OK the barcode can still be null if the result intent or its extra is
            // missing. The presenter is called with true in either case.
            val barcode: Barcode? = result.data
                ?.getParcelableExtra<BarcodeParcelable>("ru.quasano.money.loyalty.cards.barcode.extra.LOYALTY_BARCODE")
                ?.barcode
            presenter.onBarcodeResult(barcode, true)
        }
        // A cancel counts only when the scanner reported that the camera was unavailable. Any
        // other cancel, or any other result code, does not call the presenter at all.
        if (result.resultCode == Activity.RESULT_CANCELED && result.data != null && result.data?.getBooleanExtra("ru.quasano.money.loyalty.cards.barcode.extra.CAMERA_NOT_AVAILABLE", false) == true) {
            presenter.onBarcodeResult(null, true)
        }
        // The selection is cleared for every result, so a later scan starts without a leftover
        // partner or template.
        state.selectedPartnerSlug = null
        state.selectedTemplateId = null
    }

    internal companion object {
        /**
         * The key under which the SelectedTemplateStorage bundle is saved and restored across
         * recreation.
         */
        private const val KEY_STATE = "presenter_state"

        /**
         * Used both as an argument key and as a savedStateHandle key, so a notice can be delivered
         * on first open or by a screen returning to this one.
         */
        const val SHOW_NOTICE = "ru.quasano.money.loyalty.cards.savedCards.extra.SHOW_NOTICE"

        const val REFERER = "recommendationsBlock"
    }
}

/*
 * Shows a Compose screen listing loyalty partners, with search, paging and two ways to add a card:
 * picking a partner or scanning a barcode. The fragment is the presenter's view, and each show or
 * append call replaces uiState with a new Loading, Error or Content value that the Compose content
 * reads. onCreate injects dependencies and restores the shared AllPartnersPresenterState.
 * onViewCreated then builds the presenter and either loads the list or opens search. That same
 * state object goes to the presenter, is written out in onSaveInstanceState, and has its first and
 * second fields cleared here after each barcode attempt.
 */
package ru.quasano.money.loyalty.cards.allPartners

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import analytics4.AnalyticsSender
import loyalty4.PrideRelApi
import javax.inject.Inject
import app.common.messages.ResourceFailureMessageProvider
import loyalty.partners.NavDestinations
import loyalty.partners.createPartnersRepository
import partnersview.AllPartnersPresenterState
import partnersview.AllPartnersView
import app.permissions.requestPermissionFromFragment
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.loyalty.cards.allPartners.ui.AllPartnersScreen
import ru.quasano.money.loyalty.cards.api.models.Barcode
import ru.quasano.money.loyalty.cards.barcode.LoyaltyCardScannerActivity
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ru.quasano.money.loyalty.cards.utils.parc.BarcodeParcelable
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import app.loyalty.search.SearchWidgetView
import ui.theme.ThemeRepository

class AllPartnersFragment : Fragment(), AllPartnersView {
    @Inject
    lateinit var prideRelApi: PrideRelApi

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var themeResolver: ThemeRepository

    /**
     * This is read when the fragment object is constructed, before onCreate injects the fields
     * through it.
     */
    private val componentHolder = PrideRelFeatureComponentHolder.component

    private lateinit var presenter: AllPartnersPresenter

    private lateinit var state: AllPartnersPresenterState

    /**
     * Registering in a field initializer satisfies the Activity Result API rule that launchers are
     * registered before the fragment is started.
     */
    private val barcodeScannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onScannerResult)

    /**
     * The content lambda in onCreateView reads this state, so every assignment recomposes
     * AllPartnersScreen.
     */
    private val uiState = mutableStateOf<AllPartnersState>(AllPartnersState.Loading)

    /**
     * These callbacks use the lateinit presenter, so they can only fire after initPresenter has
     * run in onViewCreated.
     */
    private val actions = object : SearchWidgetView {
        override fun onSearchClosed() {
            requireActivity().onBackPressed()
        }

        override fun onQueryChanged(text: String) {
            // The text is stored in uiState first so the field shows it, then the presenter
            // searches with it.
            updateSearchQuery(text)
            presenter.search(text)
        }

        override fun onSearchSubmitted() {
            presenter.loadNext()
        }

        override fun onSearchFocused() {
            presenter.loadData()
        }

        override fun onItemSelected(item: PartnersListItem.PartnerItem) {
            presenter.addCardByPartner(item)
        }

        override fun render(state: SearchWidgetState) {
            updateSearchState(state)
        }

        override fun onRetry() {
            presenter.addCard()
        }
    }

    //region Life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentHolder.injectAllPartners(this)

        // On first creation there is no saved bundle, so the presenter state starts from an empty
        // one.
        state = AllPartnersPresenterState(savedInstanceState?.getBundle("presenter_state") ?: Bundle())
        state.query = arguments?.getString("ru.quasano.money.loyalty.cards.allPartners.extra.QUERY")
        // The key is removed from the fragment's arguments. After recreation getString returns
        // null, state.query becomes null, and onViewCreated takes the loadData branch instead of
        // reopening the search.
        arguments?.remove("ru.quasano.money.loyalty.cards.allPartners.extra.QUERY")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return fragmentComposeView(requireContext(), themeResolver.getGuiTheme(), themeResolver.isNightMode()) {
            AllPartnersScreen(
                viewState = uiState.value,
                callbacks = actions
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached with the view and rebuilt in onViewCreated, so a recreated
        // view gets a fresh presenter over the same state.
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is the bundle that onCreate reads back under the same key.
        outState.putBundle("presenter_state", state.saveState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        val query = state.query
        // A null or empty query loads the full list; any other text opens search with it.
        if (query.isNullOrEmpty()) {
            presenter.loadData()
        } else {
            openSearch(query)
        }
    }

    //endregion

    //region Implemenation of AllPartnersView

    override fun showLoadError(message: CharSequence) {
        // The error replaces whatever list was on screen.
        uiState.value = AllPartnersState.Error(message.toString())
    }

    /**
     * A failure while loading a further page keeps the current list and only shows a snackbar.
     */
    override fun showLoadMoreError(message: CharSequence) {
        val notice = Notice.createError(message)
        showNoticeSnackbar(notice).show()
    }

    override fun showPartners(partnerList: List<PartnersListItem>) {
        // Every branch yields Content. The search widget state and text carry over only from an
        // earlier Content; coming from Error or Loading they reset to CLOSED and "". allLoaded is
        // the negation of presenter.hasMore().
        uiState.value = when (val prevState = uiState.value) {
            is AllPartnersState.Content, is AllPartnersState.Error, AllPartnersState.Loading -> {
                AllPartnersState.Content(
                    searchWidgetState = if (prevState is AllPartnersState.Content) prevState.searchWidgetState else SearchWidgetState.CLOSED,
                    partnerList = partnerList,
                    searchTextState = if (prevState is AllPartnersState.Content) prevState.searchTextState else "",
                    allLoaded = !presenter.hasMore()
                )
            }
        }
    }

    override fun appendPartners(partnerList: List<PartnersListItem>) {
        val prevState = uiState.value
        // Pages that arrive while the state is Loading or Error are dropped. In Content, 20 shown
        // items plus 10 new ones give a list of 30.
        if (prevState is AllPartnersState.Content) {
            uiState.value = AllPartnersState.Content(
                searchWidgetState = prevState.searchWidgetState,
                partnerList = prevState.partnerList + partnerList,
                searchTextState = prevState.searchTextState,
                allLoaded = !presenter.hasMore()
            )
        }
    }

    override fun showAddCardForm(slug: String?, templateId: String?, barcode: Barcode?) {
        findNavController().navigate(
            NavDestinations.CARD_EDITOR,
            Bundle().apply {
                putString("ru.quasano.money.extra.CARD_EDITOR_SLUG", slug)
                putString("ru.quasano.money.extra.CARD_EDITOR_TEMPLATE_ID", templateId)
                // This fixed referer value tells the card editor the request came from this list.
                putString("ru.quasano.money.extra.CARD_EDITOR_REFERER", "AddPrideRelList")
                putParcelable("ru.quasano.money.extra.CARD_EDITOR_BARCODE", barcode)
            }
        )
    }

    override fun startAddCard() {
        // If the camera permission is granted, the scanner starts. If it is denied, the presenter
        // gets a null barcode and first and second are cleared, just as after a scanner result.
        requestPermissionFromFragment(
            permission = Manifest.permission.CAMERA,
            onGranted = {
                barcodeScannerLauncher.launch(Intent(requireContext(), LoyaltyCardScannerActivity::class.java))
            },
            onDenied = {
                presenter.handleBarcode(null)
                state.first = null
                state.second = null
            }
        )
    }

    override fun showProgress() {
        uiState.value = AllPartnersState.Loading
    }

    //endregion

    private fun initPresenter() {
        // The repository and the message provider get the application context, not the fragment's.
        val appContext = requireContext().applicationContext
        presenter = AllPartnersPresenter(
            this,
            Async.getScheduler(),
            createPartnersRepository(appContext, prideRelApi),
            ResourceFailureMessageProvider(appContext.resources),
            state,
            { item -> item.toPartnerItem() },
            { analyticsSender.onEvent(it) }
        )
    }

    private fun openSearch(query: String) {
        // The search UI opens with the query already filled in and an empty list until the
        // presenter's search results arrive.
        uiState.value = AllPartnersState.Content(
            searchWidgetState = SearchWidgetState.OPENED,
            partnerList = emptyList(),
            searchTextState = query,
            allLoaded = !presenter.hasMore()
        )
        presenter.search(query)
    }

    private fun onScannerResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // With RESULT_OK the barcode is still null if the parcelable extra is absent, and the
            // presenter gets that null.
            val barcode = activityResult.data?.getParcelableExtra<BarcodeParcelable>(
                "ru.quasano.money.loyalty.cards.barcode.extra.LOYALTY_BARCODE"
            )?.barcode
            presenter.handleBarcode(barcode)
        }
        // A cancel without the camera-unavailable flag does not call the presenter at all.
        if (activityResult.resultCode == Activity.RESULT_CANCELED
            && activityResult.data != null
            && activityResult.data?.getBooleanExtra("ru.quasano.money.loyalty.cards.barcode.extra.CAMERA_NOT_AVAILABLE", false) == true
        ) {
            presenter.handleBarcode(null)
        }
        // These fields are cleared after every scanner result, whatever its code.
        state.first = null
        state.second = null
    }

    private fun updateSearchQuery(text: String) {
        val prevState = uiState.value
        // Typing before any Content exists leaves uiState unchanged. Only the text is replaced in
        // a new Content.
        if (prevState is AllPartnersState.Content) {
            uiState.value = AllPartnersState.Content(
                searchWidgetState = prevState.searchWidgetState,
                partnerList = prevState.partnerList,
                searchTextState = text,
                allLoaded = !presenter.hasMore()
            )
        }
    }

    private fun updateSearchState(searchState: SearchWidgetState) {
        val prevState = uiState.value
        // As in updateSearchQuery, only Content is updated, here with just the widget state
        // changed.
        if (prevState is AllPartnersState.Content) {
            uiState.value = AllPartnersState.Content(
                searchWidgetState = searchState,
                partnerList = prevState.partnerList,
                searchTextState = prevState.searchTextState,
                allLoaded = !presenter.hasMore()
            )
        }
    }
}

/*
 * Shows the leisure catalog list and turns item clicks, bottom-sheet events and a start-game
 * argument into Action values for the view model. It reacts to view states that
 * CatalogLifestyleStateMapper derives from the view model's state. handleState is the single
 * dispatch point: each state refreshes the list, shows a snackbar, or opens a dialog, screen or
 * URL. Some states send a follow-up action back to the view model, so one user step can take two
 * round trips. The injected lateinit fields must be set before the view model is first touched,
 * because its lazy factory reads them.
 */
package ru.quasano.money.catalog.lifestyle.presentation

import account.AccountProvider
import analytics4.AnalyticsSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding3.LifestyleCatalogBinding
import catalog.lifestyle.holders.CatalogLifestyleAdapter
import app.remoteconfig.RemoteConfigProvider
import catalog.injection.GameResourcesImpl
import io.you.money.R
import zenlaro.widget.ZenlaroWidgetUrlProvider
import app.logging.YooLogger
import app.common.messages.ResourceFailureMessageProvider
import okhttp3.OkHttpClient
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.cashback.domain.CheckCashbackStartSource
import ru.quasano.money.cashback.webview.CashbackPerCheckWebViewActivity
import ru.quasano.money.catalog.lifestyle.CatalogLifestyle.Action
import ru.quasano.money.catalog.lifestyle.domain.CatalogDeeplinkHandler
import ru.quasano.money.catalog.lifestyle.domain.CatalogLifestyleViewModelFactory
import ru.quasano.money.catalog.lifestyle.presentation.CatalogLifestyleViewState.CashbackForCheckState
import ru.quasano.money.catalog.lifestyle.presentation.CatalogLifestyleViewState.IdentificationStatusesState
import ru.quasano.money.catalog.lifestyle.presentation.CatalogLifestyleViewState.OfferState2
import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifestyleTypes
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.extensions.executeChildTransaction
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.zenlaro.ZenlaroCity
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ru.quasano.money.loyalty.cards.domain.LoyaltyCardListScreenStartSource
import ru.quasano.money.offers.list.all.presentation.AllOffersActivity
import ru.quasano.money.remoteconfig.model.GameId
import ru.quasano.money.remoteconfig.model.LifestyleGame
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.BottomSheetListener
import analytics.ActivityResultLauncherProvider
import ui.theme.ThemeRepository
import catalog.lifestyle.CatalogLifestyleViewModel as CatalogLifestyleViewModel2
import app.resources.third.UrlOpener

/**
 * Экран каталога Досуг
 */
class CatalogLifestyleFragment: Fragment(),
    ActivityResultLauncherProvider,
    BottomSheetListener {

    companion object {

        /**
         * Fully qualified class name, used only as the tag for the warning logged by handleClick.
         */
        private val logTag = CatalogLifestyleFragment::class.java.name
    }

    /**
     * Public dependencies assigned from outside. Reading any of them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationConfig: RemoteConfigProvider
    lateinit var webManager: UrlOpener
    lateinit var themeRepository: ThemeRepository
    lateinit var okHttpClient: OkHttpClient
    lateinit var accountProvider: AccountProvider
    lateinit var catalogDeeplinkHandler: CatalogDeeplinkHandler
    lateinit var analyticsSender: AnalyticsSender

    /**
     * Created in onViewCreated. A state that reaches submitContent before then would throw.
     */
    private lateinit var catalogLifecycleAdapter: CatalogLifestyleAdapter

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * its view is destroyed.
     */
    private var _binding: LifestyleCatalogBinding? = null

    /**
     * Resolved once when the fragment is constructed, not per view.
     */
    private val prideRelComponent = PrideRelFeatureComponentHolder.api

    /**
     * Lazy, so resources and the injected fields are read on first use of the view model. That use
     * happens in onViewCreated, after attachment and injection.
     */
    private val viewModelFactory: CatalogLifestyleViewModelFactory by lazy {
        val messageProvider = ResourceFailureMessageProvider(resources)
        CatalogLifestyleViewModelFactory(
            errorMessageRepository = messageProvider,
            accountProvider = accountProvider,
            analyticsSender = analyticsSender,
            applicationConfig = applicationConfig,
            zenlaroUrlProvider = ZenlaroWidgetUrlProvider(),
            catalogDeeplinkHandler = catalogDeeplinkHandler,
            owner = this
        )
    }

    /**
     * Scoped to this fragment, so the same view model instance outlives view recreation and
     * configuration changes. The factory is used only when no instance exists yet.
     */
    private val catalogLifecycleViewModel: CatalogLifestyleViewModel2 by lazy {
        val fragment = this@CatalogLifestyleFragment
        ViewModelProvider(fragment, fragment.viewModelFactory)
            .get(CatalogLifestyleViewModel2::class.java)
    }

    /**
     * Also passed as the referrer when opening all offers.
     */
    override val screenName = "catalog.Lifestyle"

    /**
     * Hides any ProgressDialog in the child fragment manager before the error snackbar, so a
     * pending progress indicator does not stay on screen.
     */
    private fun showError(errorMessage: CharSequence) {
        withChildFragmentManager { ProgressDialog.hide(it) }
        val notice = Notice.createError(errorMessage)
        showNoticeSnackbar(notice).show()
    }

    /**
     * requireNotNull throws IllegalArgumentException when read outside the view lifetime.
     */
    private val binding: LifestyleCatalogBinding
        get() = requireNotNull(_binding)

    /**
     * Maps a list item type to one action. For example, GAME_CYBERPUNK_TYPE becomes
     * StartGame(GameId.CYBERPUNK). Types without a branch produce null, so nothing is sent and
     * only a warning is logged.
     */
    private fun handleClick(type: CatalogLifestyleTypes) {
        val action = when (type) {
            CatalogLifestyleTypes.GAME_MEMORIA_TYPE -> {
                Action.StartGame(GameId.MEMORIA)
            }
            CatalogLifestyleTypes.GAME_MONEY_LANDIA_TYPE -> {
                Action.StartGame(GameId.MONEY_LANDIA)
            }
            CatalogLifestyleTypes.GAME_YOOVILLAGE_TYPE -> {
                Action.StartGame(GameId.YOOVILLAGE)
            }
            CatalogLifestyleTypes.GAME_CYBERPUNK_TYPE -> {
                Action.StartGame(GameId.CYBERPUNK)
            }
            CatalogLifestyleTypes.CATEGORY_OFFER_TYPE -> {
                Action.OpenOffer
            }
            CatalogLifestyleTypes.CATEGORY_CINEMA_TYPE -> {
                Action.OpenCinemaDialog
            }
            CatalogLifestyleTypes.CATEGORY_CASHBACK_FOR_CHECK_TYPE -> {
                // Built with its default arguments. The view model answers with
                // CashbackForCheckState, which starts the token request below.
                Action.OpenCashbackForCheck()
            }
            CatalogLifestyleTypes.CATEGORY_OSAGO_CALCULATOR_TYPE -> {
                Action.OpenOsagoCalculator
            }
            else -> { null }
        }
        if (action != null) {
            catalogLifecycleViewModel.handleAction(action)
        } else {
            YooLogger.warn(logTag, "Item $type is not supported by handleClick")
        }
    }

    /**
     * Uses the internal opener with the game's own URL. Like the other open helpers here, it does
     * nothing when the fragment is detached and activity is null.
     */
    private fun openGame(game: LifestyleGame) {
        val activity = activity
        if (activity != null) {
            webManager.openInternal(activity, game.url)
        }
    }

    /**
     * Opens a bare URL with the default opener instead of the internal one used for LifestyleGame.
     */
    private fun openGameUrl(gameUrl: String) {
        val activity = activity
        if (activity != null) {
            webManager.openDefault(activity, gameUrl)
        }
    }

    /**
     * Each state type has exactly one reaction. CashbackForCheckState only asks the view model for
     * a brand link token, and the resulting BrandLink state then opens the cashback web view.
     */
    private fun handleState(state: CatalogLifestyleViewState) {
        when (state) {
            is CatalogLifestyleViewState.Content -> submitContent(state.content)
            is CatalogLifestyleViewState.Error -> showError(state.errorMessage)
            is IdentificationStatusesState -> openIdentificationStatuses()
            is CatalogLifestyleViewState.NoticeNoSuchGame -> {
                val notice = Notice.createError(state.message)
                showNoticeSnackbar(notice).show()
            }
            is CatalogLifestyleViewState.Game -> openGame(state.game)
            is CatalogLifestyleViewState.GameLink -> openGameUrl(state.url)
            is OfferState2 -> openAllOffers()
            is CatalogLifestyleViewState.CinemaDialog -> {
                // The list is refreshed before the dialog, so the content behind the sheet matches
                // the state that opened it.
                submitContent(state.content)
                showCinemaDialog(state.dialogContent)
            }
            is CatalogLifestyleViewState.CinemaPage -> openExternalUrl(state.url)
            is CashbackForCheckState -> requestBrandLinkToken()
            is CatalogLifestyleViewState.BrandLink -> openCashbackForCheck(state.url)
            is CatalogLifestyleViewState.OpenUrl -> openUrl(state.url)
        }
    }

    private fun openCashbackForCheck(url: String) {
        val activity = activity
        if (activity != null) {
            // The start source is passed as an enum ordinal, so reordering
            // CheckCashbackStartSource constants changes the value the activity receives.
            val intent = CashbackPerCheckWebViewActivity.Companion.createIntent(
                activity,
                url,
                CheckCashbackStartSource.CATALOG.ordinal
            )
            startActivity(intent)
        }
    }

    /**
     * Second step of the cashback flow. The view model replies with a BrandLink state carrying the
     * URL.
     */
    private fun requestBrandLinkToken() {
        catalogLifecycleViewModel.handleAction(Action.RequestBrandForLinkToken)
    }

    private fun openExternalUrl(url: String) {
        val activity = activity
        if (activity != null) {
            webManager.openInternal(activity, url, false)
        }
    }

    /**
     * requireContext throws if the fragment is not attached when this state arrives.
     */
    private fun openIdentificationStatuses() {
        val context = requireContext()
        val intent = IdentificationStatusesActivity.createIntent(context)
        startActivity(intent)
    }

    private fun openAllOffers() {
        val context = requireContext()
        // The referrer is this screen's screenName.
        val referrerInfo = ReferrerInfo(screenName)
        startActivity(AllOffersActivity.newIntent(context, referrerInfo))
    }

    private fun openUrl(url: String) {
        val activity = activity
        if (activity != null) {
            webManager.openDefault(activity, url)
        }
    }

    private fun submitContent(content: CatalogLifestyleContentViewEntity) {
        catalogLifecycleAdapter.submitList(content.items)
    }

    /**
     * The dialog is created and shown on the child fragment manager. Its close and item events
     * come back through handleDialogClose and itemClick.
     */
    private fun showCinemaDialog(content: YmBottomSheetDialog.Content) {
        withChildFragmentManager {
            YmBottomSheetDialog.create(it, content).show(it)
        }
    }

    /**
     * Reuses a launcher fragment already registered under its tag, such as one restored after
     * recreation, and creates a new one only otherwise. The fragment is then placed into
     * loyalty_cards_launcher, so repeated calls keep a single instance.
     */
    private fun showPrideRel() {
        withChildFragmentManager { fm ->
            val tag = prideRelComponent.getFragments().cardsLauncherTag
            val fragment = fm.findFragmentByTag(tag)
                ?: prideRelComponent.getFragments()
                    .createCardsLauncherFragment(LoyaltyCardListScreenStartSource.CATALOG.ordinal)
            executeChildTransaction {
                it.replace(R.id.loyalty_cards_launcher, fragment, tag)
            }
        }
    }

    /**
     * Bottom-sheet close callback. It lets the view model clear its dialog state.
     */
    override fun handleDialogClose() {
        catalogLifecycleViewModel.handleAction(Action.CloseDialog)
    }

    override fun itemClick(itemId: Any) {
        // itemId must be a String naming a ZenlaroCity constant; any other type throws
        // ClassCastException and an unknown name throws IllegalArgumentException.
        catalogLifecycleViewModel.handleAction(Action.OpenCinemaPage(city = ZenlaroCity.valueOf(itemId as String)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = LifestyleCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so views can be collected. Any later binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation. The tag lookup in showPrideRel prevents duplicates.
        showPrideRel()
        catalogLifecycleAdapter = CatalogLifestyleAdapter(::handleClick)
        binding.recycler.adapter = catalogLifecycleAdapter
        val state = catalogLifecycleViewModel.state
        val gameResources = GameResourcesImpl(resources)
        // Mapper output is observed with viewLifecycleOwner, so the observer is removed with the
        // view. Null view states are skipped.
        val viewStateData = CatalogLifestyleStateMapper(state, resources, gameResources)
            .viewState
        viewStateData.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                handleState(viewState)
            }
        }
        // Called after the observer is registered, so the state produced by the start action is
        // delivered.
        handleStartGameArgument()
    }

    /**
     * Consumes a one-shot GameId argument. It returns early when there are no arguments or the
     * value is missing or not a GameId.
     */
    private fun handleStartGameArgument() {
        val currentArguments = arguments ?: return
        val startGame = currentArguments.getSerializable("ru.quasano.money.action.START_GAME") as? GameId ?: return
        // Removed from this fragment's arguments and the parent's, so a later view recreation or
        // parent re-read does not start the same game again.
        currentArguments.remove("ru.quasano.money.action.START_GAME")
        arguments = currentArguments
        parentFragment?.arguments?.remove("ru.quasano.money.action.START_GAME")
        catalogLifecycleViewModel.handleAction(Action.StartGame(startGame, false))
    }
}

/*
 * Shows one saved loyalty card in a Compose screen and acts as the view for a presenter that loads
 * the card, removes it and reports problems with it. onViewCreated builds the presenter from the
 * card id in the arguments and asks it to load. The presenter then calls back showCard,
 * showProgress, showError or close. showCard writes a new SavedCardDetailsState into the Compose
 * state that the screen from onCreateView reads, while taps come back through CardDetailsActions,
 * mostly to the presenter. While resumed, the window brightness is forced to maximum, and pausing
 * resets it.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import analytics4.AnalyticsListener
import account.AccountProvider
import app.common.messages.ResourceFailureMessageProvider
import app.navigation4.OfferNavigator
import app.permissions.requestPermissionFromFragment
import app.savedcards.LoyaltyCardMapper
import app.events.CoreStrings
import extensions.formatDayMonthYear
import loyalty.partners.CardEditorResources
import loyalty.partners.NavDestinations
import loyalty.view.LoyaltyCardDetailsView
import carddetails.LoyaltyCardDetailsPresenter
import callbacks.SavedCardDetailsCallbacks
import ui.theme.ThemeRepository
import util.intent.dialPhone
import ru.quasano.money.core.extensions.hideKeyboard
import ru.quasano.money.core.extensions.showNoticeSnackbarWithAction
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ru.quasano.money.loyalty.cards.model.LoyaltyCardViewEntity
import ru.quasano.money.loyalty.cards.savedCardDetails.ui.savedCardDetailsScreen
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import ru.evtatia.sdk.gui.dialog.ProgressDialog

/**
 * Fragment for displaying saved card item details
 */
class SavedCardDetailsFragment : Fragment(), LoyaltyCardDetailsView {

    @Inject
    lateinit var themeResolver: ThemeRepository

    /**
     * Used to build the scanner intent, handle its result, open URLs and finish the flow in close.
     */
    @Inject
    lateinit var integration: OfferNavigator

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var accountProvider: AccountProvider

    /**
     * Assigned in initPresenter during onViewCreated. Callbacks and onDestroyView rely on it being
     * set by then.
     */
    private lateinit var presenter: LoyaltyCardDetailsPresenter
    private val loyaltyComponent = PrideRelFeatureComponentHolder.component

    private val actionsListener = CardDetailsActions()
    /**
     * Starts as Empty until showCard replaces it. The composable reads state.value, so every
     * assignment triggers recomposition.
     */
    private val state: MutableState<SavedCardDetailsState> = mutableStateOf(SavedCardDetailsState.Empty)

    /**
     * Activity result launchers must be registered before the fragment reaches STARTED, which is
     * why this is a field initializer. Results go to handleActivityResult.
     */
    private val launcher = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        callback = ::handleActivityResult
    )

    override fun showError(error: CharSequence) {
        showNoticeSnackbar(Notice.createError(error)).show()
    }

    override fun openQrScanner() {
        // The scanner intent is launched only after camera permission is granted. On denial, an
        // error snackbar is shown on the activity instead.
        requestPermissionFromFragment(Manifest.permission.CAMERA, {
            launcher.launch(integration.getCardsIntent(requireContext()))
        }, {
            requireActivity().showNoticeSnackbarWithAction(
                Notice.createError(getString(CoreStrings.cameraPermissionDenied))
            ).show()
        })
    }

    override fun showProgress() {
        withChildFragmentManager {
            ProgressDialog.show(it)
        }
    }

    override fun hideProgress() {
        withChildFragmentManager { ProgressDialog.hide(it) }
    }

    override fun showCardEmpty() {
        showNoticeSnackbar(Notice.createPlain(getString(CardEditorResources.cardRejectedNotice))).show()
    }

    /**
     * Hands the success notice back to the saved cards list. If there is a previous back stack
     * entry, the notice goes into its savedStateHandle and this screen is popped. Otherwise it
     * navigates to savedCards with the notice in the arguments. integration.close() runs in both
     * cases.
     */
    override fun close() {
        Notice.createPlain(getString(CardEditorResources.cardDetailsRemoveSuccess)).run {
            val previousBackStackEntry = findNavController().previousBackStackEntry
            if (previousBackStackEntry != null) {
                previousBackStackEntry.savedStateHandle.set(
                    SAVED_CARDS_SHOW_NOTICE_KEY,
                    this
                )
                findNavController().popBackStack()
            } else {
                findNavController().navigate(
                    NavDestinations.savedCards,
                    bundleOf(
                        SAVED_CARDS_SHOW_NOTICE_KEY to this
                    )
                )
            }
        }
        integration.close()
    }

    /**
     * Copies the view entity into Content. Issue and expiry dates are formatted only when present
     * and stay null otherwise.
     */
    override fun showCard(model: LoyaltyCardViewEntity) {
        state.value = SavedCardDetailsState.Content(
            topBarTitle = model.partnerName,
            imageUrl = model.partnerImageUrl,
            barcodeType = model.barcodeType,
            barcodeValue = model.barcodeValue,
            cardName = model.title,
            cardNumber = model.cardNumber,
            cardIssued = model.cardIssued?.let { it.formatDayMonthYear() },
            cardExpiry = model.cardExpiry?.let { it.formatDayMonthYear() },
            cardBalance = model.balance,
            cardDiscount = model.discount,
            cardPhone = model.customerServicePhone,
            termsLink = model.termsLink,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection here fills the @Inject fields before onCreateView reads themeResolver.
        loyaltyComponent.injectSavedCardDetails(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        fragmentComposeView(
            requireContext(),
            themeResolver.getGuiTheme(),
            themeResolver.isNightMode()
        ) {
            savedCardDetailsScreen(
                state = state.value,
                actionsListener = actionsListener,
            )
        }

    override fun onDestroyView() {
        // Detaching first stops the presenter from calling view methods once the Compose view is
        // gone.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onPause() {
        // activity is null when the fragment is detached, so the brightness change is skipped
        // then.
        val window = activity?.window
        if (window != null) {
            val layoutParam = window.attributes
            // -1 hands brightness back to the user's setting. The attributes must be reassigned to
            // the window to take effect.
            layoutParam.screenBrightness = BRIGHTNESS_AUTOMATIC
            window.attributes = layoutParam
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val window = activity?.window
        if (window != null) {
            val layoutParam = window.attributes
            // 1 is full screen brightness, applied for as long as the screen is resumed.
            layoutParam.screenBrightness = BRIGHTNESS_MAX
            window.attributes = layoutParam
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.hideKeyboard()

        // The presenter must exist before loadCard is called, so these two steps keep this order.
        initPresenter()
        presenter.loadCard()

        showNoticeFromArguments()
    }

    /**
     * Shows a notice that another screen passed in the arguments, if any.
     */
    private fun showNoticeFromArguments() {
        arguments?.let {
            if (it.containsKey(ARG_SHOW_NOTICE_KEY)) {
                // Throws if the stored value is missing or not a Notice.
                val notice = checkNotNull(it.getParcelable<Parcelable>(ARG_SHOW_NOTICE_KEY) as? Notice)
                // Arguments survive view recreation. Removing the key keeps the same notice from
                // appearing again, for example when returning from the back stack.
                it.remove(ARG_SHOW_NOTICE_KEY)

                showNoticeSnackbar(notice).show()
            }
        }
    }

    private fun initPresenter() {
        val presenterContext = requireContext().applicationContext

        // The card id comes only from the arguments. When it is absent, no presenter is created
        // here.
        val cardId = arguments?.getString(SAVED_CARD_DETAILS_CARD_ID)
        // The repository comes from the feature API, the mapper converts entities for showCard,
        // and errors are turned into text from the application resources.
        cardId?.let { id ->
            presenter = SavedCardDetailsPresenter(
                view = this,
                cardId = id,
                loyaltyCardRepository = PrideRelFeatureComponentHolder
                    .api
                    .getDependencies(),
                accountProvider = accountProvider,
                loyaltyCardViewMapper = { entity ->
                    LoyaltyCardMapper.toLoyaltyCardViewEntity(entity) },
                errorMessageRepository = ResourceFailureMessageProvider(
                    presenterContext.resources
                ),
                sendAnalytics = { event ->
                    analyticsSender.onEvent(event)
                },
                executors = Async.getScheduler()
            )
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Forwards the scanner's result code and data, together with this fragment and its
        // injected dependencies, to the navigator.
        integration.handleActivityResult(
            31,
            result.resultCode,
            result.data,
            this,
            analyticsSender,
            accountProvider,
            themeResolver
        )
    }

    /**
     * Receives UI events from savedCardDetailsScreen. Navigation, dialing and URL taps are handled
     * here, and card actions are passed to the presenter.
     */
    private inner class CardDetailsActions : SavedCardDetailsCallbacks {

        override fun onBack() {
            requireActivity().onBackPressed()
        }

        override fun onPhoneClick(phone: String?) {
            // A null phone is ignored, so nothing is dialed.
            phone?.let { requireActivity().dialPhone(it) }
        }

        override fun onUrlClick(url: String?) {
            // The URL is passed on even when it is null.
            integration.openUrl(requireActivity(), url)
        }

        override fun onQrScannerClick() {
            presenter.onQrScannerClick()
        }

        override fun onRemoveCard() {
            presenter.confirmRemoveCard()
        }

        override fun onShopRejectProblem() {
            presenter.shopRejectProblem()
        }

        override fun onBarcodeProblem() {
            presenter.barcodeProblem()
        }

        override fun onOtherProblem() {
            presenter.otherProblem()
        }
    }

    companion object {
        /**
         * Window brightness values used by onResume and onPause.
         */
        private const val BRIGHTNESS_MAX = 1F
        private const val BRIGHTNESS_AUTOMATIC = -1F
        /**
         * Argument key for a Notice shown once on entry.
         */
        private const val ARG_SHOW_NOTICE_KEY = "ru.quasano.money.extra.SHOW_NOTICE"
        /**
         * Argument key for the id of the card to load.
         */
        private const val SAVED_CARD_DETAILS_CARD_ID = "ru.quasano.money.extra.SAVED_CARD_DETAILS_CARD_ID"
        /**
         * Key used to pass the removal notice to the saved cards screen, either through
         * savedStateHandle or through navigation arguments.
         */
        private const val SAVED_CARDS_SHOW_NOTICE_KEY = "ru.quasano.money.loyalty.cards.savedCards.extra.SHOW_NOTICE"
    }
}

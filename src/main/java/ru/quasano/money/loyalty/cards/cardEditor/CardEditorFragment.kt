/*
 * Draws a new-card form in Compose from one observable ViewState, with the fragment acting as the
 * presenter's view. Taps and typing on the screen reach the presenter through the callbacks
 * object. The presenter answers through the CardEditorView methods, each of which swaps in an
 * updated copy of the state so the screen redraws. A scan runs only once camera permission is
 * granted, and its barcode goes back to the presenter. A new presenter is built for each view, but
 * the typed card lives in a store that lasts as long as the fragment.
 */
package ru.quasano.money.loyalty.cards.cardEditor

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
import account.AccountProvider
import analytics4.AnalyticsListener
import app.common.messages.ResourceFailureMessageProvider
import app.navigation4.OfferNavigator
import app.permissions.requestPermissionFromFragment
import cardcallbacks.CardEditorCallbacks
import cardeditor.ActionState
import cardeditor.AndroidCardEditorStrings
import cardeditor.CardEditorView
import cardeditor.CardPartnerState
import cardeditor.TempCardStoreImpl
import cardeditor.ViewState
import javax.inject.Inject
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.utils.extensions.showNoticeSnackbar
import ru.quasano.money.loyalty.cards.api.models.Barcode
import ru.quasano.money.loyalty.cards.barcode.LoyaltyCardScannerActivity
import ru.quasano.money.loyalty.cards.cardEditor.ui.CardEditorScreen
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder
import ru.quasano.money.loyalty.cards.utils.parc.BarcodeParcelable
import ru.quasano.money.uicomponents.compose.fragmentComposeView
import teldazo.LoyaltyCardStateEntity
import ui.theme.ThemeRepository

/**
 * Editor of a new loyalty card, opened from the saved cards and the partners lists with the
 * partner's slug, template id, referer and an optional scanned barcode. The form is drawn by
 * [CardEditorScreen]; [CardEditorPresenter] fills it and saves the card.
 */
class CardEditorFragment : Fragment(), CardEditorView {

    /**
     * These injected fields are set by injectCardEditor in onCreate, so they are ready from
     * onCreateView on but not in field initialisers.
     */
    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    @Inject
    lateinit var integration: OfferNavigator

    @Inject
    lateinit var themeResolver: ThemeRepository

    /**
     * Assigned anew in every onViewCreated; as a lateinit it throws if a callback or scanner
     * result reaches it before the first view exists.
     */
    private lateinit var presenter: CardEditorPresenter

    /**
     * The card being edited; it lives as long as the fragment, so a new view keeps what was typed.
     */
    private val cardStore = TempCardStoreImpl(LoyaltyCardStateEntity())

    /**
     * Registered in a field initialiser because activity result launchers must be registered
     * before the fragment is created; the result is routed to onScannerResult.
     */
    private val barcodeScannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onScannerResult)

    /**
     * The composable reads viewState.value, so each assignment in updateState recomposes the
     * screen; the save button stays disabled until the presenter enables it.
     */
    private val viewState = mutableStateOf(
        ViewState(
            title = "",
            cardPartner = CardPartnerState(name = null, imageUrl = null),
            cardName = "",
            cardNumber = "",
            barcodeValue = "",
            action = ActionState(text = "", isProgress = false, enabled = false)
        )
    )

    /**
     * The screen's events go straight to the presenter, except the scanner, which needs the
     * fragment for the permission request and the launcher.
     */
    private val callbacks = object : CardEditorCallbacks {
        override fun onBack() {
            // Going through the dispatcher lets any registered back callbacks handle this the way
            // they handle system Back.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        override fun changeCardName(name: String) {
            presenter.showCardName(name)
        }

        override fun changeCardNumber(number: String) {
            presenter.showCardNumber(number)
        }

        override fun changeBarcodeValue(value: String) {
            presenter.showBarcodeValue(value)
        }

        override fun showScanner() {
            this@CardEditorFragment.showScanner()
        }

        override fun saveChanges() {
            // Saving is handed to presenter.close; the fragment does no saving itself.
            presenter.close()
        }
    }

    //region Life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before onCreateView, which is the first place
        // themeResolver is used.
        PrideRelFeatureComponentHolder.component.injectCardEditor(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme and night mode are read once per view, so a change shows only when the view is
        // created again.
        return fragmentComposeView(requireContext(), themeResolver.getGuiTheme(), themeResolver.isNightMode()) {
            CardEditorScreen(
                state = viewState.value,
                callbacks = callbacks
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist before showTemplate; with no arguments, all three values reach
        // it as null.
        initPresenter()
        val arguments = arguments
        presenter.showTemplate(
            arguments?.getString(EXTRA_SLUG),
            arguments?.getString(EXTRA_TEMPLATE_ID),
            arguments?.getParcelable(EXTRA_BARCODE)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the presenter is let go; cardStore stays with the fragment, so the next view's
        // presenter starts from what was typed.
        presenter.detachView()
    }

    //endregion

    //region Implementation of CardEditorView

    override fun showTitle(title: String) {
        // Each view method changes one field of the state through updateState and leaves the
        // others as they are.
        updateState { copy(title = title) }
    }

    override fun showCardPartnerName(name: String) {
        updateState { copy(cardPartner = cardPartner.copy(name = name)) }
    }

    override fun showCardImage(imageUrl: String) {
        updateState { copy(cardPartner = cardPartner.copy(imageUrl = imageUrl)) }
    }

    override fun showNumberHint(name: String) {
        updateState { copy(cardNumber = name) }
    }

    override fun showCardNumber(number: String) {
        updateState { copy(barcodeValue = number) }
    }

    override fun showText(text: String) {
        updateState { copy(action = action.copy(text = text)) }
    }

    override fun showCardId(cardId: String) {
        // The card's page starts first, and then the editor leaves the back stack, so Back from
        // that page skips the finished form.
        startActivity(integration.getCardIntent(requireContext(), cardId))
        // The card is kept, so the editor is done: Back from the card's page goes to the list it was opened from.
        findNavController().popBackStack()
    }

    override fun showCardName(value: String) {
        updateState { copy(cardName = value) }
    }

    override fun showScanner() {
        // The scanner opens only when CAMERA is granted.
        requestPermissionFromFragment(
            permission = Manifest.permission.CAMERA,
            onGranted = {
                barcodeScannerLauncher.launch(Intent(requireContext(), LoyaltyCardScannerActivity::class.java))
            },
            onDenied = {
                // Without the camera the barcode is typed into its field by hand.
            }
        )
    }

    override fun setSaveEnabled(enabled: Boolean) {
        updateState { copy(action = action.copy(enabled = enabled)) }
    }

    override fun showProgress() {
        // The progress flag is set and cleared in separate calls.
        updateState { copy(action = action.copy(isProgress = true)) }
    }

    override fun showError(error: CharSequence) {
        // Errors appear as a snackbar and do not clear the progress flag; that is left to
        // hideProgress.
        showNoticeSnackbar(Notice.createError(error)).show()
    }

    override fun hideProgress() {
        updateState { copy(action = action.copy(isProgress = false)) }
    }

    //endregion

    private fun updateState(change: ViewState.() -> ViewState) {
        // Reads the current state, applies the copy, and writes it back. For example, copy(title =
        // "A") keeps the card fields and replaces only the title.
        viewState.value = viewState.value.change()
    }

    private fun initPresenter() {
        // Resources and strings come from the application context, so the presenter's helpers do
        // not hold on to the fragment's context.
        val context = requireContext()
        // The referer is read from the arguments each time a presenter is created.
        presenter = CardEditorPresenter(
            view = this,
            executors = Async.getScheduler(),
            state = cardStore,
            cardsRepository = PrideRelFeatureComponentHolder.api.getDependencies(),
            accountProvider = accountProvider,
            errorMessageRepository = ResourceFailureMessageProvider(context.applicationContext.resources),
            resourceManager = AndroidCardEditorStrings(context.applicationContext),
            sendAnalytics = { analyticsSender.onEvent(it) },
            referer = arguments?.getString(EXTRA_REFERER)
        )
    }

    private fun onScannerResult(activityResult: ActivityResult) {
        // A cancelled scan changes nothing. An OK result with no barcode extra passes null to
        // showBarcode.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // This key must match the one the scanner activity puts its BarcodeParcelable under.
            val barcode: Barcode? = activityResult.data?.getParcelableExtra<BarcodeParcelable>(
                "ru.quasano.money.loyalty.cards.barcode.extra.LOYALTY_BARCODE"
            )?.barcode
            presenter.showBarcode(barcode)
        }
    }

    /**
     * The keys under which the opening screens pass the slug, template id, referer and barcode.
     */
    private companion object {
        const val EXTRA_SLUG = "ru.quasano.money.extra.CARD_EDITOR_SLUG"
        const val EXTRA_TEMPLATE_ID = "ru.quasano.money.extra.CARD_EDITOR_TEMPLATE_ID"
        const val EXTRA_REFERER = "ru.quasano.money.extra.CARD_EDITOR_REFERER"
        const val EXTRA_BARCODE = "ru.quasano.money.extra.CARD_EDITOR_BARCODE"
    }
}

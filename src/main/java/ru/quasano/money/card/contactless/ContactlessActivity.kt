/*
 * Shows one contactless card's details screen. It takes an optional account id from the launching
 * intent and makes it the current account, then requests a card order through the HCE repository.
 * It renders the view model's states and one-off effects into the card widget, the informers, the
 * toolbar progress item and a fragment-hosted action menu. Menu actions either send events back to
 * the view model or start other screens, and PIN and HCE configuration results return through two
 * registered launchers. On each start, unless an HCE reset is pending, it checks for mobile
 * services, and the sender and servicesChecked fields link that check to onActivityResult.
 */
package ru.quasano.money.card.contactless

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.accountcheck.AccountCheckPolicy
import app.contactless.card.ActivityLauncherHolder
import app.logging.AppLogger
import account.AccountProvider
import account.prefs.AppPreferences
import account.prefs.di.AccountPrefsProvider
import api.error.TechnicalFailure
import app.datetime.format.DeviceUtils
import app.utils.extensions.showAlertDialog
import bank.lookup.BankFinder
import card.view.CardViewMapper
import cards.mapping.formatDate
import core.actions.DefaultNoticeDialogHandler
import errors.notices.ErrorHandlerOwner
import errors.notices.ErrorResultListener
import errors.notices.ErrorResults
import hce.ui.HceErrorMessageMapper
import hce.ui.SessionRequestHandler
import io.you.money.R
import ru.quasano.money.App
import ru.quasano.money.card.contactless.impl.ContactlessDetailsViewModel
import ru.quasano.money.card.contactless.impl.ContactlessDetailsViewModelFactory
import ru.quasano.money.card.rentaLix.repository.HceServiceRepositoryImpl
import ru.quasano.money.cards.pin.CardPinActivity
import ru.quasano.money.contactless.ContactlessCard
import ru.quasano.money.contactless.HceConfigChecker
import ru.quasano.money.contactless.McbpHceServiceImpl
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.extensions.replaceAllowingStateLoss
import ru.quasano.money.faq.FaqNavigator
import ru.quasano.money.notifications.pushes.Sender
import ru.quasano.money.transfers.addFunds.AddFundsListActivity
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.quasano.money.utils.secure.Credentials
import ru.quasano.money.view.fragments.cards.CardMenuFragment
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.utils.extensions.p
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsView
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.j
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ui.items.DetailItem
import adapter.ClickableItem
import ui.theme.BaseThemedActivity

class ContactlessActivity : BaseThemedActivity(), AccountCheckPolicy, ErrorHandlerOwner,
    ActivityLauncherHolder {

    companion object {

        /**
         * Creates activity launching intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ContactlessActivity::class.java)
        }

        /**
         * Creates intent with specified account_id key.
         */
        fun createIntentWithAccount(context: Context, accountId: String): Intent {
            val intent = createIntent(context)
            intent.putExtra("account_id", accountId)
            return intent
        }

        /**
         * Retrieves account_id from the intent and makes it the current account.
         */
        private fun storeAccountId(intent: Intent) {
            // Both the extra name and the empty check mean a missing or blank account id leaves
            // the current account unchanged.
            val accountId = intent.getStringExtra("account_id")
            if (!accountId.isNullOrEmpty()) {
                // When the key is available, the id is stored as a preference. Otherwise the
                // account manager is given the account that findAccount returns for this id.
                if (Credentials.isKeyAvailable()) {
                    App.getAppSettings().currentAccountPreference().setValue(accountId)
                } else {
                    App.getAccountManager().setCurrentAccount(App.getAccountManager().findAccount(accountId))
                }
            }
        }
    }

    /**
     * The view model is created on first access, which happens in onCreate, so viewModelFactory
     * must be assigned by then. The result is cast from RuntimeViewModel, and the cast throws if
     * the provider returns any other subtype under this key.
     */
    private val viewModel: ContactlessDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get("ContactlessDetails", RuntimeViewModel::class.java) as ContactlessDetailsViewModel
    }

    /**
     * This is assigned first thing in onCreate. onHceConfigResult and onServicesAvailable read it,
     * so they must not run before onCreate.
     */
    private lateinit var hceChecker: HceConfigChecker

    /**
     * This stays null until onCreateOptionsMenu runs, and until then setProgressVisible does
     * nothing. progressShown keeps the last requested progress state so it can be applied once the
     * menu exists.
     */
    private var refreshMenuItem: MenuItem? = null
    private var progressShown = false

    /**
     * checkServicesAvailable writes these two fields and onActivityResult reads them to decide
     * whether to repeat a services check after the error dialog. Setting servicesChecked to true
     * stops that repeat from happening again.
     */
    private var servicesChecked = false
    private var sender: Sender.Type? = null

    /**
     * These injected properties must be set before onCreate, because initHceServiceRepository
     * reads accountPrefsProvider there and onStart reads prefs. Reading any of them before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var accountPrefsProvider: AccountPrefsProvider

    /**
     * Turns core errors from the card order request and failures from effects into the messages
     * shown in snackbars.
     */
    private val errorResourceManager by lazy {
        HceErrorMessageMapper(resources)
    }
    /**
     * Built in onCreate by initHceServiceRepository. hardReissueCard later reuses it to request a
     * new session.
     */
    private lateinit var hceServiceRepository: SessionRequestHandler

    lateinit var prefs: AppPreferences

    lateinit var accountProvider: AccountProvider

    lateinit var banksManager: BankFinder

    lateinit var yooProfiler: YooProfiler

    lateinit var viewModelFactory: ContactlessDetailsViewModelFactory

    private val noticeHandler: ErrorResultListener = DefaultNoticeDialogHandler(this)

    /**
     * Both launchers are registered as property initializers, which meets the AndroidX rule that
     * registration must happen before the activity is started.
     */
    private val pinLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            onPinResult(it)
        }
    /**
     * getResultLauncher returns this launcher, so code holding the activity as an
     * ActivityLauncherHolder starts HCE configuration through it and gets its result in
     * onHceConfigResult.
     */
    private val hceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            onHceConfigResult(it)
        }

    private var cardDetailsView: CardDetailsView? = null
    private var topBar: TopBarDefault? = null
    private lateinit var prolongatedCloseDateInformer: InformerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contactless)

        // A configuration error reported by the checker becomes a technical-error notice through
        // errorHandler.
        hceChecker = HceConfigChecker(this) {
            onHceConfigError()
        }

        storeAccountId(intent)

        // The card order request reads App.getAccountManager().currentAccountId, and this runs after
        // storeAccountId, so it uses the account applied from this intent.
        // It is skipped when there is no current account.
        initHceServiceRepository()
        cardDetailsView = ActivityCompat.requireViewById(this, R.id.card_view)
        topBar = ActivityCompat.requireViewById(this, R.id.include_toolbar)
        prolongatedCloseDateInformer = ActivityCompat.requireViewById(this, R.id.prolongated_close_date_informer)
        topBar?.toolbar?.let {
            setupToolbarWithHomeIndicator(
                it, getString(R.string.card_details_hce_title), R.drawable.ic_arrow_back_gray_24dp
            )
        }

        // Passes showState, showEffect and a fallback lambda that shows a generic error snackbar.
        viewModel.j(
            this,
            ::showState,
            ::showEffect
        ) {
            showNoticeSnackbar(Notice.createError(getString(R.string.error_code_default_title))).show()
        }
    }

    /**
     * The refresh item starts hidden and disabled. Reapplying progressShown restores any progress
     * requested before the menu existed, which makes the item visible again while it stays
     * disabled.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_common, menu)
        refreshMenuItem = menu.findItem(R.id.menu_refresh)
        refreshMenuItem?.isVisible = false
        refreshMenuItem?.isEnabled = false
        setProgressVisible(progressShown)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A new intent only switches the current account. The card order request is not repeated and
     * the activity's own intent is not replaced.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        storeAccountId(intent)
    }

    /**
     * This runs on every start, so the services error dialog can appear again each time. No check
     * is made while an HCE reset is required.
     */
    override fun onStart() {
        super.onStart()
        val hceResetRequired = prefs.hceResetRequiredPreference().value
        if (!hceResetRequired) {
            checkServicesAvailable(::onServicesAvailable, ::onServicesNotAvailable)
        }
    }

    override val errorHandler: ErrorResultListener
        get() = noticeHandler

    override fun getResultLauncher(): ActivityResultLauncher<Intent> = hceLauncher

    override fun requiresAccountCheck(): Boolean = false

    override fun skipAccountCheck(): Boolean = false

    /**
     * The request code 30 matches the one passed to showGooglePlayErrorDialog. For example, after
     * that dialog branch sender is fcm and servicesChecked is false, so a result with code 30
     * rechecks Google Play services once and then marks the check done.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 30 && sender == Sender.Mcbp.fcm && !servicesChecked) {
            handleHceAvailability(DeviceUtils.isGooglePlayServicesAvailable(this))
            servicesChecked = true
        } else if (sender === Sender.Mcbp.hms && !servicesChecked) {
            handleHceAvailability(DeviceUtils.isHuaweiServicesAvailable(this))
            servicesChecked = true
        }
    }

    /**
     * The informers are refreshed before the result code goes to hceChecker, because HCE
     * configuration can change whether this app is the default payment service.
     */
    private fun onHceConfigResult(result: ActivityResult) {
        updateInformers()
        hceChecker.onActivityResult(result.resultCode)
    }

    /**
     * Only RESULT_OK is handled and other result codes are ignored. A success without data throws,
     * and a missing PIN extra is sent as an empty string.
     */
    private fun onPinResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val data = result.data
                    ?: throw IllegalArgumentException("data should not be null for success state")
                viewModel.i(
                    ContactlessEvent.ChangePin(
                        data.getStringExtra("ru.quasano.money.extra.PIN") ?: ""
                    )
                )
            }
        }
    }

    private fun onCloseClicked() {
        showCloseCardConfirmDialog()
    }

    private fun onCloseConfirmed() {
        viewModel.i(ContactlessEvent.Closed)
    }

    /**
     * Runs when the services error dialog is cancelled. From onStart, onError is
     * onServicesNotAvailable, so cancelling shows the "not available" snackbar.
     */
    private fun onPermissionDenied(onError: () -> Unit, dialog: DialogInterface) {
        onError()
    }

    private fun onChangePinClicked() {
        viewModel.i(ContactlessEvent.Back)
    }

    private fun onRefillClicked() {
        startActivity(AddFundsListActivity.createIntent(this))
    }

    private fun onReissueClicked() {
        hardReissueCard()
    }

    private fun onInfoClicked() {
        FaqNavigator.openContactlessFaq(this)
    }

    private fun onHceConfigError() {
        ErrorResults.report(this, errorHandler, ErrorData(ErrorCode.TECHNICAL_ERROR), null)
    }

    /**
     * The expiration informer is filled in only when prolongatedCloseDate is set. Otherwise it is
     * left as it is.
     */
    private fun showCard(card: ContactlessCard) {
        val cardModel = CardViewMapper(this, banksManager)
            .toCardWidgetModel(card.mcbpCard)
        cardDetailsView?.setCardViewModel(cardModel)

        card.prolongatedCloseDate?.let {
            prolongatedCloseDateInformer.message =
                getString(R.string.cards_card_hce_informer_expiration_text, formatDate(it))
            prolongatedCloseDateInformer.p()
        }
    }

    /**
     * A new menu fragment is added only when none is found under this tag, so repeated Content
     * states update the items of the existing menu.
     */
    private fun showCardMenu(items: List<ClickableItem>) {
        var fragment =
            findFragmentByTag("CardMenuFragment") as CardMenuFragment?
        if (fragment == null) {
            fragment = CardMenuFragment.newInstance()
            replaceAllowingStateLoss(
                R.id.menu_container,
                fragment,
                "CardMenuFragment"
            )
        }
        fragment.setItems(items)
    }

    private fun createCloseAction(): DetailItem {
        return DetailItem(R.string.card_menu_close, R.drawable.cards_ic_card_action_close)
            .apply { addClickListener { onCloseClicked() } }
    }

    private fun showCloseCardConfirmDialog() {
        withFragmentManager { fragmentManager ->
            fragmentManager.showAlertDialog(
                YmAlertDialog.DialogContent(
                    getString(R.string.cards_close_confirm_title),
                    getString(R.string.cards_close_confirm_message),
                    getString(R.string.yes),
                    getString(R.string.no)
                )
            ) {
                onCloseConfirmed()
            }
        }
    }

    /**
     * The items appear in this order: Refill, Change PIN, Info, Close. Change PIN is added only
     * when mcbpCard.id is non-null, so for example a card without an id gets three items.
     */
    private fun createCardMenuItems(card: ContactlessCard): List<ClickableItem> {
        val actions = mutableListOf<ClickableItem>()
        val buttonRefill = DetailItem(R.string.card_menu_refill, R.drawable.cards_ic_card_action_refill)
            .addClickListener { onRefillClicked() }
        actions.add(buttonRefill)

        if (card.mcbpCard.id != null) {
            val buttonChangePin = DetailItem(R.string.card_menu_change_pin, R.drawable.cards_ic_card_action_change_pin)
                .addClickListener { onChangePinClicked() }
            actions.add(buttonChangePin)
        }

        actions.add(createInfoMenuItem())

        actions.add(createCloseAction())

        return actions
    }

    /**
     * Used instead of the card menu while an HCE reset is required. It offers Reissue, Info and
     * Close.
     */
    private fun createReissueMenuItems(): List<ClickableItem> {
        val items = mutableListOf<ClickableItem>()
        val buttonReissue = DetailItem(R.string.card_menu_reissue, R.drawable.cards_ic_card_action_refill)
            .addClickListener { onReissueClicked() }
        items.add(buttonReissue)

        items.add(createInfoMenuItem())

        items.add(createCloseAction())

        return items
    }

    private fun onServicesAvailable() {
        hceChecker.setAlwaysAsk(true)
    }

    private fun onServicesNotAvailable() {
        AppLogger.warn("ContactlessActivity", "Services are not available")
        val notice = Notice.createError(getString(R.string.contactless_payments_are_not_available))
        showNoticeSnackbar(notice).show()
    }

    /**
     * Routes the result of a repeated services check to the same handlers that onStart uses.
     */
    private fun handleHceAvailability(result: Boolean) {
        if (result) {
            onServicesAvailable()
        } else {
            onServicesNotAvailable()
        }
    }

    /**
     * The HCE service is reset before profiling starts. Both profiler outcomes produce a string,
     * either the session id or the failure description, so requestSession always runs, and its
     * failure callback shows a technical-failure effect. The !! on account throws if there is no
     * account.
     */
    private fun hardReissueCard() {
        McbpHceServiceImpl.getServiceInstance().reset()
        yooProfiler.profile(
            ProfileEventType.DETAILS_CHANGE,
            accountProvider.account!!.passportUid.value.toString()
        ) { result ->
            val sessionId = when (result) {
                is YooProfiler.Result.Success -> result.sessionId
                is YooProfiler.Result.Fail -> result.description
            }
            hceServiceRepository.requestSession(accountProvider.account!!, sessionId, false) {
                showEffect(ContactlessEffect.Failed(TechnicalFailure()))
            }
        }
    }

    /**
     * Google Play services are checked before Huawei services, and either success marks the check
     * done. When neither is found, servicesChecked is set to false and sender to fcm, which lets
     * onActivityResult repeat the check after the dialog.
     */
    private fun checkServicesAvailable(onSuccess: () -> Unit, onError: () -> Unit) {
        if (DeviceUtils.isGooglePlayServicesAvailable(this)) {
            sender = Sender.Mcbp.hms
            servicesChecked = true
            onSuccess()
        } else if (DeviceUtils.isHuaweiServicesAvailable(this)) {
            sender = Sender.Mcbp.fcm
            servicesChecked = true
            onSuccess()
        } else {
            servicesChecked = false
            sender = Sender.Mcbp.fcm
            DeviceUtils.showGooglePlayErrorDialog(
                this,
                DialogInterface.OnCancelListener {
                    onPermissionDenied(onError, it)
                },
                30
            )
        }
    }

    private fun createInfoMenuItem(): DetailItem {
        return DetailItem(R.string.card_menu_info, R.drawable.cards_ic_help)
            .apply { addClickListener { onInfoClicked() } }
    }

    /**
     * The request runs only when a current account exists. The error callback hides progress
     * before showing the mapped message, and the two other callbacks show and hide progress.
     */
    private fun initHceServiceRepository() {
        hceServiceRepository = HceServiceRepositoryImpl(
            McbpHceServiceImpl.getServiceInstance(),
            accountPrefsProvider, lifecycleScope
        )
        App.getAccountManager().currentAccount?.accountId?.let { accountId ->
            hceServiceRepository.requestCardOrder(
                accountId,
                { error, _ ->
                    hideProgress()
                    val notice = Notice.createError(errorResourceManager.describeCoreError(error))
                    showNoticeSnackbar(notice).show()
                },
                { showProgress() },
                { hideProgress() }
            )
        }
    }

    /**
     * Computes a flag for each informer. card_informer gets the reset-required value, and
     * card_tap_pay_informer gets true only when no reset is required and this app's HCE service is
     * not the default payment service.
     */
    private fun updateInformers() {
        findViewById<View>(R.id.card_informer).o(
            prefs.hceResetRequiredPreference().value
        )

        findViewById<View>(R.id.card_tap_pay_informer).o(
            !prefs.hceResetRequiredPreference().value &&
                !DeviceUtils.isDefaultPaymentService(this, McbpHceServiceImpl.getComponentName())
        )
    }

    /**
     * Progress swaps the refresh item's action view for the progress layout, and clearing it
     * removes the view. The item is visible only while progress is shown.
     */
    private fun setProgressVisible(isProgress: Boolean) {
        refreshMenuItem?.let {
            if (isProgress) {
                it.setActionView(R.layout.view_actionbar_menu_progress)
            } else {
                it.setActionView(null)
            }
            it.isVisible = isProgress
        }
    }

    /**
     * The flag is recorded before the UI update so that a menu created later shows the same state.
     */
    fun showProgress() {
        progressShown = true
        setProgressVisible(true)
    }

    fun hideProgress() {
        progressShown = false
        setProgressVisible(false)
    }

    /**
     * Idle changes nothing, and Hidden finishes without setting a result. Content hides progress,
     * draws the card, refreshes the informers and picks the menu based on the reset preference.
     * CardRemoved returns the card number with RESULT_OK before finishing.
     */
    private fun showState(state: ContactlessState) {
        when (state) {
            is ContactlessState.Idle -> Unit
            is ContactlessState.Progress -> showProgress()
            is ContactlessState.Hidden -> finish()
            is ContactlessState.Content -> {
                hideProgress()
                showCard(state.card)
                updateInformers()
                showCardMenu(
                    if (prefs.hceResetRequiredPreference().value) createReissueMenuItems()
                    else createCardMenuItems(state.card)
                )
            }

            is ContactlessState.CardRemoved -> {
                val data = Intent().apply {
                    putExtra("ru.quasano.money.extra.EXTRA_DELETED_CARD_NUMBER", state.cardNumber)
                }
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Completed opens the set-PIN screen. Its result comes back through pinLauncher to
     * onPinResult, which sends the PIN to the view model as a ChangePin event.
     */
    private fun showEffect(effect: ContactlessEffect) {
        when (effect) {
            is ContactlessEffect.NoOp -> {
                val notice = Notice.createPlain(getString(R.string.contactless_card_issued))
                showNoticeSnackbar(notice).show()
            }

            is ContactlessEffect.Failed -> {
                val notice = Notice.createError(errorResourceManager.getFailureMessage(effect.failure))
                showNoticeSnackbar(notice).show()
            }

            is ContactlessEffect.Cancelled -> {
                val notice = Notice.createPlain(getString(R.string.act_card_pin_changed_message))
                showNoticeSnackbar(notice).show()
            }

            is ContactlessEffect.Completed -> {
                pinLauncher.launch(CardPinActivity.createSetPinIntent(this))
            }
        }
    }
}

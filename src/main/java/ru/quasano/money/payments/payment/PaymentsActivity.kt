/*
 * Runs the payment confirmation screen. It reads payment parameters from the launching intent and
 * builds a presenter from payment, payment-option, address-book, operation-details and API-client
 * dependencies. That presenter then drives the screen through the view methods here, most of which
 * forward to a ContractFragment. The fragment is created in showContractAndInstrument, or found
 * again by tag after recreation, and the view methods that use it need it to exist first. User
 * actions from the fragment and results from the web redirect and fiscalization email screens go
 * back into the presenter. When a payment completes, the activity starts the wallet and details
 * screens and finishes itself.
 */
package ru.quasano.money.payments.payment

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import account.AccountProvider
import analytics4.AnalyticsListener
import apiclient.ApiClientProvider
import app.remoteconfig.RemoteConfigProvider
import app.dao.LocalCategoriesStorage
import app.binding3.FragmentContainerBinding
import app.utils.extensions.showAlertDialog
import error.mapping.SecurityAwareErrorMapper
import io.you.money.R
import extensions.formatAmount
import payments.ui.PaymentFormState
import payments.ui.RetryListener
import payments.api.model.Confirmation
import paymentoptions.DebitInfo
import paymentoptions.RepeatPaymentOption
import payment.options.profiling.ThmPaymentOptionsProvider
import payment.flow.PaymentBundleState
import payment.flow.PaymentInstrumentMapper
import payment.flow.WalletPaymentPresenter
import payment.flow.ResourcesErrorMapper
import payment.flow.WalletPaymentView
import app.text2.formatQuantityString
import account.prefs.AppPreferences
import ru.quasano.money.App
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.auth.AccountService
import ru.quasano.money.contacts.repository.AddressBookRepositoryImpl
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.quasano.money.extensions.replaceAllowingStateLoss
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.operationDetails.net.OperationDetailsServiceFactory
import ru.quasano.money.operationDetails.repository.OperationDetailsRepositoryImpl
import ru.quasano.money.payments.ConfirmationFragment
import ru.quasano.money.payments.ContractFragment
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.api.model.TextAdditionalInfoElement
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl
import ru.quasano.money.payments.model.Contract
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.payments.model.PaymentFromWeb
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import ru.quasano.money.payments.payment.receipts.fiscalization.email.presentation.FiscalizationEmailActivity
import ru.quasano.money.payments.payment.v4.PaymentScreenPresenter
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory
import ru.quasano.money.payments.valroVel.ValroVelFragment
import ru.quasano.money.rateme.RateMeLocation
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.result.details.model.OperationResultData
import ru.quasano.money.result.details.model.OperationStatus
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.uicomponents.setupToolbarWithBackButton
import ru.quasano.money.utils.secure.ConfirmationController
import ru.quasano.money.utils.secure.Credentials
import ru.quasano.money.view.WalletActivity
import ru.quasano.money.web.webview.WebViewDefaultActivity
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.gui.utils.notice.showErrorSnackbar
import ru.evtatia.sdk.yooprofiler.YooProfiler
import callador.ShowcaseReferenceUtils
import ui.theme.BaseThemedActivity
import app.datetime.format.Debouncer
import app.datetime.format.MoneyFormatter
import java.math.BigDecimal

/**
 * The class is open and updateAccount is open, so a subclass can change how the account is
 * refreshed after a successful payment.
 */
open class PaymentsActivity : BaseThemedActivity(), WalletPaymentView, RetryListener,
    ValroVelFragment.OnInstrumentSelectedListener,
    ConfirmationFragment.BonusListener,
    ConfirmationFragment.FiscalizationSwitchListener,
    ConfirmationFragment.AmountListener,
    YmBottomSheetFragment.DialogListener {

    /**
     * Payment state read from the intent in onCreate and replaced in onNewIntent. The retry, menu,
     * repeat-payment and navigation code all read it.
     */
    private lateinit var params: PaymentFormState

    private lateinit var presenter: WalletPaymentPresenter

    /**
     * Assigned in showContractAndInstrument, or looked up by tag in onCreate after recreation.
     * Nearly every view method uses it, so a call before either assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contractFragment: ContractFragment

    /**
     * Obtained through getOrCreate on the fragment manager together with the presenter, so it can
     * only be created after createPresenter has run.
     */
    private lateinit var confirmationController: ConfirmationController

    /**
     * Stays null until onCreateOptionsMenu runs, which is why every use goes through a safe call.
     */
    private var detailsMenuItem: MenuItem? = null

    private lateinit var binding: FragmentContainerBinding

    /**
     * Both launchers are field initializers, so they are registered before onCreate, as the
     * Activity Result API requires. Every web redirect result goes to handlePaymentResult.
     */
    private val paymentResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handlePaymentResult(result)
    }

    /**
     * Receives the result of FiscalizationEmailActivity, which showAdditionalInfo starts.
     */
    private val emailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleEmailResult(result)
    }

    /**
     * Reads the lateinit fields profiler, accountProvider, analyticsSender, applicationConfig and
     * prefs. These must be assigned before onCreate calls this method, otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    private fun createPresenter(): WalletPaymentPresenter {
        val paymentApiRepository = PaymentApiRepositoryImpl { PaymentsApiFactory.service }
        val paymentOptionsRepository = ThmPaymentOptionsProvider(
            profiler,
            accountProvider,
            paymentApiRepository,
            analyticsSender
        )
        val addressBookRepository = AddressBookRepositoryImpl(
            contentResolver,
            SecurityAwareErrorMapper()
        )
        val operationDetailsRepository = OperationDetailsRepositoryImpl { OperationDetailsServiceFactory.createService() }
        // Each time the provider is invoked it builds a new API client and sets the access token
        // of the current account. The !! throws if no account is present at that moment.
        val apiClientProvider = ApiClientProvider {
            val apiClient = App.getInstance().createApiClient()
            apiClient.setAccessToken(accountProvider.account!!.accessToken)
            apiClient
        }
        val resourcesErrorMapper = ResourcesErrorMapper(resources)
        val maxGalvaRen = applicationConfig.fetchInterval
        // Analytics and the credentials check are passed as lambdas, so Credentials.isEnabled is
        // read whenever the presenter calls it, not once here. The Debouncer gets 300L, and
        // background work uses the executor from Async.
        return PaymentScreenPresenter(
            this,
            paymentApiRepository,
            paymentOptionsRepository,
            addressBookRepository,
            operationDetailsRepository,
            apiClientProvider,
            resourcesErrorMapper,
            maxGalvaRen,
            { event -> analyticsSender.onEvent(event) },
            { Credentials.isEnabled() },
            accountProvider,
            Debouncer(300L),
            PaymentInstrumentMapper(),
            prefs,
            Async.getBackgroundExecutor()
        )
    }

    lateinit var profiler: YooProfiler

    lateinit var accountProvider: AccountProvider

    lateinit var prefs: AppPreferences

    lateinit var categoriesStorage: LocalCategoriesStorage

    lateinit var applicationConfig: RemoteConfigProvider

    lateinit var moneyFormatter: MoneyFormatter

    lateinit var analyticsSender: AnalyticsListener

    /**
     * The order matters. The binding has to be set as content before the toolbar and fragment
     * container are used, and the presenter has to exist before ConfirmationController.getOrCreate
     * receives it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        params = PaymentParamsBundle.fromIntent(intent)

        setupToolbarWithBackButton(binding.topBar.toolbar)

        presenter = createPresenter()

        confirmationController = ConfirmationController.getOrCreate(
            supportFragmentManager, presenter
        )

        // A fresh start asks the presenter to show the intent's parameters. After recreation, the
        // presenter restores what onSaveInstanceState wrote into the same bundle instead.
        if (savedInstanceState == null) {
            presenter.showPaymentParams(params)
        } else {
            // The fragment manager restores the ContractFragment added under this tag. The
            // non-null cast requires it to be there.
            contractFragment = findFragmentByTag(ContractFragment.className) as ContractFragment
            presenter.restoreState(PaymentBundleState(savedInstanceState))
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_contract, menu)

        // The item is kept so that onPrepareOptionsMenu and showDebitConfirmation can change its
        // visibility later.
        detailsMenuItem = menu.findItem(R.id.details)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * This runs on every destroy, including configuration changes. The next onCreate builds a new
     * presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The existing presenter is reused and simply fed the new intent's parameters.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        params = PaymentParamsBundle.fromIntent(intent)
        presenter.showPaymentParams(params)
    }

    /**
     * Home and details both consume the event and return true. Any other item falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.details -> openRepeatPaymentOptions()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The details item is visible only when repeat options are non-empty and a selected instrument
     * exists whose type is not 6. For example, with one repeat option and no selected instrument,
     * hasInstrument is false and the item is hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val hasInstrument = contractFragment.selectedInstrument?.let {
            it.type != 6
        } ?: false
        detailsMenuItem?.isVisible = !params.repeatPaymentOptions.isNullOrEmpty() && hasInstrument
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * This runs on every resume, including the return from the web redirect and email screens. The
     * presenter is asked for its success and payment error output each time.
     */
    override fun onResume() {
        super.onResume()
        presenter.showSuccess()
        presenter.showPaymentError()
    }

    /**
     * The presenter writes into the same outState that onCreate later wraps in PaymentBundleState
     * for restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(PaymentBundleState(outState))
    }

    override fun showError(error: CharSequence) {
        binding.root.showErrorSnackbar(error)
            .show()
    }

    /**
     * Tapping the snackbar's update action calls presenter.hideContent.
     */
    override fun showTokensError(@StringRes resourceId: Int) {
        showErrorNoticeWithAction(resourceId) { presenter.hideContent() }
    }

    /**
     * The retry action reloads payment options for the same amount captured in this lambda.
     */
    override fun showPaymentOptionsError(@StringRes resourceId: Int, amount: BigDecimal) {
        showErrorNoticeWithAction(resourceId) { presenter.loadPaymentOptions(amount) }
    }

    override fun showNoPaymentOptions() {
        contractFragment.refreshConfirmation()
    }

    override fun showPaymentResult(
        bonusesAmountSpent: String, balance: String,
        paymentId: String?, paymentFromWeb: PaymentFromWeb?, returnUrl: String?,
        primaryText: String?, walletScreen: Int?, contractTypeName: String?
    ) {
        // completePayment calls finish, which only schedules destruction, so updateAccount still
        // runs right after it.
        this.completePayment(paymentId, paymentFromWeb, returnUrl, primaryText,
            walletScreen, contractTypeName)
        updateAccount()
    }

    override fun showValroVel(instruments: List<PaymentInstrument>) {
        contractFragment.onInstrumentsLoaded(instruments)
    }

    /**
     * The wallet screen is started before this activity finishes, so the user lands on the wallet.
     */
    override fun showWalletScreen() {
        startActivity(WalletActivity.createIntent(this))
        finish()
    }

    override fun showPaymentFailed() {
        showMessage(R.string.err_unknown)
    }

    override fun showWalletOffer() {
        contractFragment.showLoyaltyProgramOption()
    }

    override fun showBonusesDialog() {
        contractFragment.showBonusesEditor()
    }

    override fun showLoadingIndicator() {
        contractFragment.setLoading(true)
    }

    override fun hideWalletOffer() {
        contractFragment.resetLoyaltyProgramOption()
    }

    override fun hideDialogs() {
        confirmationController.resumeAuthentication()
    }

    /**
     * The fragment's amount details are updated first, then the same instrument list goes to the
     * fragment through showValroVel.
     */
    override fun showFees(charge: BigDecimal, amount: BigDecimal, fees: Fee?, instruments: List<PaymentInstrument>) {
        contractFragment.updateContractDetails(amount, charge, fees, instruments)
        showValroVel(instruments)
    }

    /**
     * The launch method depends on whether redirect params are present. In both cases the result
     * comes back to paymentResultLauncher.
     */
    override fun showRedirect(params: Map<String, String>?, confirmationRedirect: Confirmation) {
        if (params != null) {
            WebViewDefaultActivity.startForResult(this, paymentResultLauncher, confirmationRedirect.url, params)
        } else {
            WebViewDefaultActivity.launchForResult(this, paymentResultLauncher, confirmationRedirect.url)
        }
    }

    /**
     * The CSC is read from the fragment at the moment of selection, not when the fragment was
     * created.
     */
    override fun onInstrumentSelected(instrument: PaymentInstrument, shouldSavePaymentOption: Boolean?) {
        presenter.confirmPayment(instrument, contractFragment.selectedInstrumentCsc, shouldSavePaymentOption)
    }

    override fun onBonusChanged(bonus: BigDecimal) {
        presenter.setBonusesAmount(bonus)
    }

    override fun onAmountEntered(amount: BigDecimal) {
        presenter.setBonusAmount(amount)
    }

    /**
     * Locks the fragment first, then shows the progress dialog through the fragment manager.
     */
    override fun showPaymentProgress() {
        setLocked(true)
        withFragmentManager { ProgressDialog.show(it) }
    }

    /**
     * ProgressDialog.find may return null, and then this does nothing.
     */
    override fun finishPaymentProgressWithSuccess() {
        withFragmentManager { ProgressDialog.find(it)?.showSuccess() }
    }

    override fun onSwitchChecked(isChecked: Boolean) {
        presenter.setSaveCardChecked(isChecked)
    }

    override fun showConfirmationAlertDialog(
        merchantName: String,
        charge: BigDecimal,
        bonusesAmountSpent: BigDecimal,
        isFromCard: Boolean
    ) {
        // With an empty merchant name the dialog has no title.
        val title = if (merchantName.isNotEmpty()) {
            getString(R.string.payment_contract_confirmation_alert_dialog_title, merchantName)
        } else null
        val description = when {
            isFromCard -> {
                getString(
                    R.string.payment_contract_confirmation_alert_dialog_description_with_card,
                    charge.formatAmount()
                )
            }
            // The bonus text is used only when bonuses were spent; a card payment takes priority.
            // A zero of any scale, such as 0.00, counts as none. toInt drops the fraction for the
            // plural, so 2.7 bonuses is shown as 2.
            bonusesAmountSpent.signum() != 0 -> {
                getString(
                    R.string.payment_contract_confirmation_alert_dialog_description_with_bonuses,
                    charge.formatAmount(),
                    formatQuantityString(this, bonusesAmountSpent.toInt(), R.plurals.bonuses_plural)
                )
            }
            else -> {
                getString(
                    R.string.payment_contract_confirmation_alert_dialog_description,
                    charge.formatAmount()
                )
            }
        }
        withFragmentManager {
            val dialogContent = YmAlertDialog.DialogContent(
                title = title,
                message = description,
                positiveText = getString(R.string.payment_contract_confirmation_alert_dialog_yes),
                negativeText = getString(R.string.payment_contract_confirmation_alert_dialog_no)
            )
            // Only the positive button continues the payment. Nothing is passed for the negative
            // button here.
            it.showAlertDialog(dialogContent) { presenter.continuePayment() }
        }
    }

    /**
     * Shows the identification-required dialog with the simplified text. Either button finishes
     * this activity.
     */
    override fun showSuccessScreen() {
        showIdentificationRequiredAlertDialog(R.string.identification_required_simplified, R.string.action_open_web_page)
    }

    /**
     * Shows the same identification dialog with the full-identification text and action.
     */
    override fun closeScreen() {
        showIdentificationRequiredAlertDialog(R.string.identification_required_full, R.string.full_identification_dialog_action)
    }

    override fun showElsaRoOffer() {
        contractFragment.updateConfirmationInstruments()
    }

    override fun showSaveCardSwitch(visibility: Boolean, isChecked: Boolean) {
        contractFragment.showFiscalizationSwitch(visibility, isChecked)
    }

    override fun hidePaymentProgress() {
        withFragmentManager { ProgressDialog.hide(it) }
    }

    /**
     * Only the history record id is set in the OperationIds.
     */
    override fun showOperationDetails(operationId: String) {
        val operationIds = OperationIds(historyRecordId = operationId)
        startActivity(DetailsResultActivity.createOperationDetailsIntent(this, operationIds, params.referrerInfo, true))
    }

    override fun showProgress() {
        contractFragment.setLoading(true)
    }

    override fun finishPaymentProgressWithFailure() {
        withFragmentManager { ProgressDialog.find(it)?.showFailure() }
    }

    /**
     * Locking is delegated entirely to the fragment.
     */
    override fun setLocked(locked: Boolean) {
        contractFragment.setLocked(locked)
    }

    override fun hideProgress() {
        contractFragment.setLoading(false)
    }

    override fun showMessage(@StringRes resourceId: Int) {
        showError(getString(resourceId))
    }

    override fun showDebitConfirmation() {
        detailsMenuItem?.isVisible = true
    }

    override fun showRetry() {
        contractFragment.reloadConfirmationState()
    }

    override fun refreshContract() {
        contractFragment.updateConfirmation()
    }

    /**
     * For the two form types checked here, retry only resets the merchant name, using an empty
     * string when primaryText is null. Every other type resumes the payment.
     */
    override fun retry() {
        val paymentForm = params.paymentForm

        if (paymentForm.type == "yandexKassa" || paymentForm.type == "kassaPayFromPush") {
            presenter.setMerchantName(paymentForm.primaryText ?: "")
        } else {
            presenter.continuePayment()
        }
    }

    override fun showPaymentDetails(isWallet: Boolean, charge: BigDecimal, balance: BigDecimal, fee: Fee?, debit: DebitInfo?) {
        contractFragment.updateAmountInfo(isWallet, charge, balance, fee, debit)
    }

    override fun showContractAndInstrument(contract: Contract, paymentInstrument: PaymentInstrument?,
                                           linkToWalletAllowed: Boolean, csc: String?) {
        // setSbp is true when the string form of any shortcut id equals params.showcaseId. For
        // example, a shortcut id of 123 matches a showcaseId of "123". A null showcaseId never
        // matches.
        contractFragment = ContractFragment.Builder(contract)
            .setReferrerInfo(params.referrerInfo)
            .setSbp(ShowcaseReferenceUtils.shortcutIds.any { it.toString() == params.showcaseId })
            .setSelectedInstrument(paymentInstrument)
            .setSelectedInstrumentCsc(csc)
            .setLinkToWalletAllowed(linkToWalletAllowed)
            .create()

        // The transaction is committed even if state has already been saved, so it can be lost if
        // the activity is later restored from that saved state.
        replaceAllowingStateLoss(R.id.container, contractFragment, ContractFragment.className)
    }

    /**
     * The payment continues only when the result is RESULT_OK and carries data. The email is
     * optional, and without the extra only the setFiscalizationEmail step is skipped. Any other
     * result does nothing.
     */
    private fun handleEmailResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val email = it.getStringExtra("ru.quasano.money.extra.EMAIL")
                email?.let {
                    presenter.setFiscalizationEmail(email)
                }
                presenter.continuePayment()
            }
        }
    }

    /**
     * Result codes other than the three handled here are ignored.
     */
    private fun handlePaymentResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                presenter.continuePayment()
            }
            Activity.RESULT_CANCELED -> {
                presenter.hideKeyboard()
            }
            // authorization was rejected
            1 -> {
                showMessage(R.string.err_authorization_reject)
                presenter.hideKeyboard()
            }
        }
    }

    /**
     * Does nothing when the fragment has no confirmation yet.
     */
    private fun openRepeatPaymentOptions() {
        val confirmation = contractFragment.confirmation
        if (confirmation != null) {
            presenter.showRepeatPaymentOptions(
                repeatPaymentOptions = params.repeatPaymentOptions,
                paymentParams = params.paymentParams,
                confirmation = confirmation,
                referrer = params.referrerInfo
            )
        }
    }

    override fun showRepeatPayment(
        repeatPaymentOptions: List<RepeatPaymentOption>,
        paymentParams: Map<String, String>,
        patternId: String?,
        referrerInfo: ReferrerInfo,
        format: ShowcaseReference.Format?,
    ) {
        // The 0 and the two nulls are passed to buildIntent positionally. The patternId, params,
        // format, repeat options and referrer come from the presenter.
        startActivity(
            ShowcasePaymentsActivity.buildIntent(
                this,
                patternId,
                0,
                null,
                null,
                paymentParams,
                format,
                repeatPaymentOptions,
                referrerInfo
            )
        )
    }

    override fun showPaymentOptionsWithParams(
        repeatPaymentOptions: List<RepeatPaymentOption>,
        paymentParams: Map<String, String>,
    ) {
        startActivity(
            MobileActivity.newIntentWithParams(
                this,
                paymentParams,
                repeatPaymentOptions
            )
        )
    }

    /**
     * Needs both a confirmation and a selected instrument on the fragment. Without a confirmation
     * it shows an unknown error and stays open. Without an instrument, requireNotNull throws
     * IllegalArgumentException.
     */
    private fun completePayment(
        paymentId: String?, paymentFromWeb: PaymentFromWeb?,
        returnUrl: String?, primaryText: String?,
        walletScreen: Int?, contractTypeName: String?
    ) {
        // The let block ends in finish, which returns Unit, so the elvis branch runs only when the
        // confirmation is null.
        contractFragment.confirmation?.let { confirmation ->

            val paymentForm = primaryText?.let {
                // When primaryText is given, the form is rebuilt by copying each confirmation
                // field and replacing only the primary text. Otherwise the confirmation's form is
                // used unchanged.
                PaymentForm.Builder()
                    .setType(confirmation.paymentForm.type)
                    .setTitle(confirmation.paymentForm.title)
                    .setPrimaryText(primaryText)
                    .setSecondaryText(confirmation.paymentForm.secondaryText)
                    .setPayload(confirmation.paymentForm.payload)
                    .setAllowedMoneySources(confirmation.paymentForm.allowedMoneySources)
                    .setFee(confirmation.paymentForm.fee)
                    .setCurrency(confirmation.paymentForm.currency)
                    .create()
            } ?: confirmation.paymentForm

            val paymentInstrument = requireNotNull(contractFragment.selectedInstrument)
            val paymentConfirmation = PaymentConfirmation.Factory.from(
                paymentForm, paymentInstrument, confirmation.paymentDetails
            )

            val operationResultData = OperationResultData(
                paymentConfirmation, OperationStatus.COMPLETED, false, paymentFromWeb, returnUrl
            )

            RateMeFeatureComponentHolder.component.getRateCallbacks().show(
                RateMeLocation.SUCCESS_PAY)

            val operationIds = OperationIds(paymentId = paymentId)
            val detailsIntent = DetailsResultActivity.createSuccessIntent(
                this,
                operationIds,
                params.categoryLevel,
                params.showcaseInfo,
                params.referrerInfo,
                operationResultData,
                contractTypeName
            )


            // For trafficTicket, the wallet is brought up with CLEAR_TOP, and the details screen
            // starts 300 ms later on the main looper. Other types start both screens as one stack,
            // so backing out of details returns to the wallet.
            if (paymentConfirmation.paymentForm.type == "trafficTicket") {
                startActivity(
                    WalletActivity.createIntent(this, walletScreen)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))

                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(detailsIntent)
                }, 300)
            } else {
                TaskStackBuilder.create(this)
                    .addNextIntent(
                        WalletActivity.createIntent(this, walletScreen))
                    .addNextIntent(detailsIntent)
                    .startActivities()
            }
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        } ?: showMessage(R.string.err_unknown)
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose a button. Negative finishes the
     * activity. Positive opens identification statuses through the dialog and then finishes.
     */
    private fun showIdentificationRequiredAlertDialog(@StringRes messageRes: Int, @StringRes actionRes: Int) {
        withFragmentManager { fragmentManager ->
            val content = YmAlertDialog.DialogContent(
                message = getString(messageRes),
                positiveText = getString(actionRes),
                negativeText = getString(R.string.no)
            )

            val dialog = YmAlertDialog.create(fragmentManager, content)
            dialog.attachListener(object : YmAlertDialog.AlertDialogListener {
                override fun onNegativeClick() = finish()
                override fun onPositiveClick() {
                    dialog.startActivity(IdentificationStatusesActivity.createIntent(this@PaymentsActivity))
                    finish()
                }
            })
            dialog.isCancelable = false
            dialog.show(fragmentManager)
        }
    }

    private fun showErrorNoticeWithAction(@StringRes resourceId: Int, repeatAction: () -> Unit) {
        // The snackbar action is labelled with R.string.update and runs repeatAction when tapped.
        val message = binding.root.showErrorSnackbar(getString(resourceId), resources.getString(R.string.update)) {
            repeatAction()
        }
        message.show()
    }

    /**
     * Refreshes the account info only when the account manager reports an authorized account.
     * Otherwise nothing happens.
     */
    open fun updateAccount() {
        if (App.getAccountManager().isAuthorized()) {
            AccountService.getCurrentAccountInfo(this)
        }
    }

    companion object {

        /**
         * onCreate and onNewIntent read this state back with PaymentParamsBundle.fromIntent.
         */
        fun createIntent(context: Context, paymentParamsBundle: PaymentFormState): Intent {
            val intent = Intent(context, PaymentsActivity::class.java)
            paymentParamsBundle.saveToIntent(intent)
            return intent
        }
    }

    /**
     * The email screen's result comes back to handleEmailResult, which resumes the payment only on
     * RESULT_OK with data.
     */
    override fun showAdditionalInfo(additionalInfo: TextAdditionalInfoElement) {
        emailLauncher.launch(
            FiscalizationEmailActivity.createIntent(this, additionalInfo)
        )
    }

}

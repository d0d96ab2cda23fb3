/*
 * Runs the transfer confirmation screen as the passive view of a transfer presenter, which it gets
 * from the hosting BaseTransfersActivity in onViewCreated. The presenter is attached in onStart
 * and detached in onStop, and it drives the UI through the TransferScreenView callbacks: the
 * direction view, the confirmation view with its amount input, and a bottom-sheet dialog listing
 * payment options. User input goes back to the presenter through option clicks, view listeners and
 * dialog buttons. Screens opened through activity result launchers also report back to the
 * presenter. The bottom sheet is built in onCreateView, so the lazy views inside it can only be
 * read after that call.
 */
package ru.quasano.money.transfers

import account.AccountProvider
import account.observeWithLifecycle
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppInfo
import bank.lookup.BankFinder
import extensions.toMap
import cardBrandUi.BankCardUiMapper
import app.chat.createIntent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.remoteconfig.RemoteConfigProvider
import transfer.ui.ResourceTransferStrings
import transfer.ui.TransferOptionClickListener
import transfer.ui.TransferOptionsAdapter
import transfer.ui.TransferScreenPresenterContract
import transfer.ui.TransferScreenView
import app.util3.SpacingItemDecoration
import direction.DirectionViewEntity
import app.datetime.format.CurrencyFormatter
import io.you.money.R
import java.math.BigDecimal
import util.intent.openUrl
import payments.ui.LockableView
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.contacts.view.TransferConfirmationView
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.utils.extensions.findViewByIdInFragment
import ru.quasano.money.core.utils.extensions.withChildFragmentManager
import ru.quasano.money.core.utils.extensions.withFragmentManager
import ru.quasano.money.core.view.SbpBrandingView
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.operationdetails.simple.SimpleResultContent
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.payment.BankCardActivity
import ru.quasano.money.payments.widget.ContractDirectionView
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.TransferStatus
import ru.quasano.money.transfers.api.model.YandexMoneyWalletBalance
import ru.quasano.money.transfers.form.TransferFormActivity
import ru.quasano.money.transfers.me2me.statusDetails.presentation.Me2MeStatusDetailsActivity
import ru.quasano.money.transfers.personalinfo.PersonalInfoShowcaseActivity
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneActivity
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.quasano.money.transfers.pelvenix.PelveNixActivity
import ru.quasano.money.transfers.transfer2card.TransferToCardActivity
import ru.quasano.money.utils.parc.transfers.TransferDirectionMapperImpl
import ru.quasano.money.utils.secure.ConfirmationController
import ru.quasano.money.view.WalletActivity
import ru.quasano.money.web.webview.WebViewDefaultActivity
import ru.evtatia.sdk.gui.dialog.ProgressDialog
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import com.vk.core.extensions.hide
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.utils.notice.showErrorSnackbar
import ru.evtatia.sdk.gui.utils.notice.showMessage
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView
import ru.evtatia.sdk.gui.widget.informer.InformerActionView
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView
import cybevio.ConfirmationIconState
import app.transfer.model.ConfirmationRedirect
import app.transfer.model.RecipientSbp
import app.transfer.model.RecipientWallet
import app.visa.alias.enqueueBrabeNorConnect
import app.resources.third.UrlOpener

/**
 * Screen that confirms a transfer: it shows the source and destination, the amount input and a
 * bottom sheet for choosing how to pay. It acts as the view for the presenter, which drives most
 * of the UI through the TransferScreenView callbacks below.
 */
@Suppress("TooManyFunctions")
class TransferContractFragment : Fragment(), TransferOptionClickListener, LockableView, TransferScreenView {

    /**
     * Assigned in onViewCreated from the host activity. Any earlier use, such as
     * amountValidateListener firing before the view exists, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: TransferScreenPresenterContract

    /**
     * Set by setupBottomSheet during onCreateView. Every lazy view below that looks inside this
     * dialog depends on it being set first.
     */
    private lateinit var transferOptionSelectionDialog: BottomSheetDialog
    /**
     * Assigned at the end of onViewCreated through getOrCreate with the parent fragment manager
     * and the presenter. hideAmountHints uses it to resume authentication.
     */
    private lateinit var confirmationController: ConfirmationController

    /**
     * Like the other lazy views, this one is looked up once on first access, and that instance is
     * kept afterwards. requireNotNull throws IllegalArgumentException if the layout has no view
     * with this id.
     */
    private val directionView: ContractDirectionView by lazy {
        requireNotNull(findViewByIdInFragment<ContractDirectionView>(R.id.direction))
    }

    private val suspiciousRecipientInformer: InformerActionView by lazy {
        requireNotNull(findViewByIdInFragment<InformerActionView>(R.id.suspicious_recipient_informer))
    }

    private val sbpBrandingView: View by lazy {
        requireNotNull(findViewByIdInFragment<View>(R.id.sbp_branding))
    }

    private val brabeNorSwitcher: SwitchCompat by lazy {
        requireNotNull(findViewByIdInFragment<SwitchCompat>(R.id.visa_alias_switcher))
    }

    private val brabeNorInfo: View by lazy {
        requireNotNull(findViewByIdInFragment<View>(R.id.visa_alias_info))
    }

    private val confirmationView: TransferConfirmationView by lazy {
        requireNotNull(findViewByIdInFragment<TransferConfirmationView>(R.id.confirmation))
    }

    /**
     * Looked up in the bottom sheet's content rather than in the fragment layout, so it resolves
     * only after setupBottomSheet has run.
     */
    private val transferOptionList: RecyclerView by lazy {
        requireNotNull(transferOptionSelectionDialog.findViewById<RecyclerView>(R.id.option_list))
    }

    private val transferOptionsLoadingProgress: ProgressBar by lazy {
        requireNotNull(transferOptionSelectionDialog.findViewById<ProgressBar>(R.id.progress))
    }

    /**
     * The fragment passes itself as the click listener, so taps on an option come back through
     * onBankCardSelected, onWalletSelected and the other on…Selected callbacks, which hand the
     * option to the presenter.
     */
    private val transferOptionsAdapter: TransferOptionsAdapter by lazy {
        TransferOptionsAdapter(
            requireContext(),
            this,
            transferModelMapper
        )
    }

    /**
     * Nullable with no requireNotNull: when the sheet layout has no arrow, setupBottomSheet simply
     * attaches no close listener.
     */
    private val transferOptionsDialogArrow: View? by lazy {
        transferOptionSelectionDialog.findViewById<View>(R.id.arrow)
    }

    private val transferOptionEmptyView: View by lazy {
        requireNotNull(transferOptionSelectionDialog.findViewById<View>(R.id.empty))
    }

    private val transferOptionEmptyViewText: TextView by lazy {
        requireNotNull(transferOptionEmptyView.findViewById<TextView>(R.id.empty_text))
    }

    private val transferOptionInternalLimitExceededInformer: InformerView by lazy {
        requireNotNull(transferOptionSelectionDialog.findViewById<InformerView>(R.id.internal_limit_exceeded_informer))
    }

    /**
     * Reads banksManager on first access, so this and transferModelMapper must not be touched
     * before that lateinit field has been set from outside.
     */
    private val galvaRenResources: BankCardUiMapper by lazy {
        BankCardUiMapper(requireContext(), banksManager)
    }

    /**
     * Combines the card UI mapper, string resources, a currency formatter and the bank finder. The
     * options adapter uses it to render each option.
     */
    private val transferModelMapper: TransferDirectionMapperImpl by lazy {
        TransferDirectionMapperImpl(
            requireContext(),
            galvaRenResources,
            ResourceTransferStrings(resources),
            CurrencyFormatter(),
            banksManager
        )
    }

    /**
     * Passed to setupAmountInput. compareTo is used because equals on BigDecimal also compares
     * scale: for 0.00, equals(ZERO) is false but compareTo gives 0, so the amount is still marked
     * invalid. For 150.00, the presenter gets 150.00 and amountValid becomes true.
     */
    private val amountValidateListener: (BigDecimal?) -> Unit = { value ->
        // An empty field gives no value and counts as a zero amount.
        val amount = value ?: BigDecimal.ZERO
        presenter.setChargeAmount(amount)
        confirmationView.amountValid = amount.compareTo(BigDecimal.ZERO) != 0
    }

    /**
     * These dependencies are set from outside the fragment and must be in place before the
     * mappers, the informer action or the account observers are used.
     */
    lateinit var webManager: UrlOpener
    lateinit var applicationConfig: RemoteConfigProvider
    lateinit var banksManager: BankFinder
    lateinit var accountProvider: AccountProvider

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires. OK shows the recipient. Cancel
     * returns to card selection. RESULT_FIRST_USER shows an authorization error and then returns
     * to card selection. Any other code is ignored.
     */
    private val webViewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    presenter.showRecipient()
                }
                Activity.RESULT_CANCELED -> {
                    presenter.showCardSelection()
                }
                Activity.RESULT_FIRST_USER -> {
                    showStringError(R.string.err_authorization_reject)
                    presenter.showCardSelection()
                }
            }
        }

    /**
     * Shared by the recipient and transfer form screens. Only RESULT_OK is handled, and its data
     * goes to applyTransferParams, which returns early on null data.
     */
    private val transferFormLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> applyTransferParams(result.data)
            }
        }

    /**
     * On OK, both the card and the CVC extras may be null and are passed on as they are. OK
     * without data does nothing. Cancel makes the presenter call showNoOptions.
     */
    private val bankCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> result.data?.let {
                    val bankCard = it.getParcelableExtra<BankCard>("ru.quasano.money.extra.BANK_CARD")
                    val cvc = it.getStringExtra("ru.quasano.money.extra.CSC")
                    presenter.confirmBankCardTransfer(bankCard, cvc)
                }
                Activity.RESULT_CANCELED -> presenter.showNoOptions()
            }
        }

    /**
     * Same OK handling as bankCardLauncher, but here cancelling only hides the progress instead of
     * moving to another screen.
     */
    private val bankCardDetailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> result.data?.let {
                    val bankCard = it.getParcelableExtra<BankCard>("ru.quasano.money.extra.BANK_CARD")
                    val cvc = it.getStringExtra("ru.quasano.money.extra.CSC")
                    presenter.confirmBankCardTransfer(bankCard, cvc)
                }
                Activity.RESULT_CANCELED -> presenter.hideProgress()
            }
        }

    /**
     * Only RESULT_OK is handled. The returned params bundle is turned into a map for the personal
     * info form; if there is no bundle, the screen goes back to card selection.
     */
    private val personalInfoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val bundle = result.data?.getBundleExtra("params")
                if (bundle != null) {
                    presenter.showPersonalInfoForm(bundle.toMap())
                } else {
                    presenter.showCardSelection()
                }
            }
        }

    /**
     * Receives the result of the screen opened by showTransferError and hands its extras to
     * handleMessageExtras.
     */
    private val transferMessageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> result.data?.let { handleMessageExtras(it) }
            }
        }

    /**
     * Rebuilds the transfer parameters from the returned intent and gives the recipient, the
     * options, the session id and the recipient info to the presenter. Options and recipient info
     * are null when the bundle has no options part.
     */
    private fun applyTransferParams(data: Intent?) {
        if (data == null) return
        val transferParams = TransferParamsBundle.fromIntent(data)
        val recipient = transferParams.transferRecipientParams
        val options = transferParams.transferOptionsParams?.transferOptions
        val tmxSessionId = transferParams.tmxSessionId
        val recipientInfo = transferParams.transferOptionsParams?.recipientInfo

        presenter.showRecipientWithOptions(recipient, options, tmxSessionId, recipientInfo)
        // The host activity's result is set only for wallet and SBP recipients. For a wallet it
        // carries the updatedRecipient extra; for SBP it uses the intent built by
        // PelveNixActivity. Any other recipient type leaves the previous activity result as it
        // was.
        val recipientData = transferParams.transferRecipientParams.recipient
        (recipientData as? RecipientWallet)?.let { recipientWallet ->
            activity?.setResult(
                Activity.RESULT_OK, Intent()
                    .apply {
                        putExtra(
                            "updatedRecipient",
                            recipientWallet.to
                        )
                    }
            )
        }

        (recipientData as? RecipientSbp)?.let {
            activity?.setResult(
                Activity.RESULT_OK,
                PelveNixActivity.createResultIntent(transferParams.transferRecipientParams.sbpParams)
            )
        }
    }

    /**
     * The delete flag is checked first, so an intent that carries both the flag and a message only
     * refreshes the options. The else branch returns Unit so the when expression covers every
     * case.
     */
    private fun handleMessageExtras(intent: Intent) =
        when {
            intent.getBooleanExtra("isDeleteMessage", false) -> presenter.updateOptions()
            intent.getStringExtra("message") != null -> presenter.showMessage(
                intent.getStringExtra(
                    "message"
                ).orEmpty()
            )
            else -> Unit
        }

    /**
     * Called once from onViewCreated. Each call to addItemDecoration adds another decoration, so
     * calling this again would stack the spacing between items.
     */
    private fun setupOptionList() {
        transferOptionList.adapter = transferOptionsAdapter
        val offset: Int = transferOptionList.resources.getDimensionPixelSize(R.dimen.ym_space5XL)
        transferOptionList.addItemDecoration(
            SpacingItemDecoration(transferOptionList.context, offset)
        )
    }

    /**
     * Tints the close icon with the ghost colour. If the drawable cannot be loaded, icon is null
     * and the image button is left without an image.
     */
    private fun setupEmptyView() {
        val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close_m)?.apply {
            tint(ContextCompat.getColor(requireContext(), R.color.color_type_ghost))
        }
        transferOptionEmptyView.run {
            requireNotNull(findViewById<AppCompatImageButton>(R.id.empty_icon)).setImageDrawable(icon)
            val actionButton: SecondaryButtonView = requireNotNull(findViewById(R.id.empty_action))
            actionButton.text = actionButton.resources.getText(R.string.action_try_again)
            // The retry button on the empty view loads the options again.
            actionButton.setOnClickListener { presenter.finishScreen() }
        }
    }

    /**
     * The view is inflated without a parent because the BottomSheetDialog becomes its container
     * only through setContentView. This is also why the inflate lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    private fun setupBottomSheet() {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_transfer_options, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        this.transferOptionSelectionDialog = dialog
        // This must come after setContentView, since the view's parent is the sheet container only
        // from then on. The peek height is a fixed 1000 pixels.
        BottomSheetBehavior.from(view.parent as View).peekHeight = 1000

        // hide rather than dismiss keeps the dialog and its views, so later calls to show reopen
        // the same sheet with its current list.
        transferOptionsDialogArrow?.setOnClickListener {
            transferOptionSelectionDialog.hide()
        }
    }

    /**
     * Shows a yes/no alert in the child fragment manager. The negative button always uses the no
     * string. The listener is a CallbackDialogListener: positive runs showLogic with the platform
     * dialog, and negative finishes the host activity through hideAddFunds. A dialog that is
     * already visible keeps its old text.
     */
    private fun showAlertDialog(
        @StringRes message: Int,
        @StringRes positive: Int,
        showLogic: (Dialog) -> Unit
    ) {
        withChildFragmentManager { fm ->
            // an already visible dialog only gets the new listener
            YmAlertDialog.findDialog(fm)?.takeIf { it.isVisible }?.apply {
                attachListener(createDialogListener(this, showLogic))
            } ?: YmAlertDialog.create(
                fm,
                YmAlertDialog.DialogContent(
                    message = resources.getString(message),
                    positiveText = resources.getString(positive),
                    negativeText = resources.getString(R.string.no)
                )
            ).apply {
                attachListener(createDialogListener(this, showLogic))
                show(fm)
            }
        }
    }

    /**
     * Nothing is shown while the fragment has no view. The snackbar's action label is the update
     * string, and tapping it runs repeatAction through ErrorNoticeAction.
     */
    private fun showErrorNoticeWithAction(error: String, repeatAction: () -> Unit) {
        view?.let { view ->
            view.showMessage(
                error,
                view.resources.getString(R.string.update),
                ErrorNoticeAction(repeatAction)
            ).show()
        }
    }

    /**
     * Every call replaces the text and the action listener of the single informer view. The action
     * opens the security URL from remote config in the internal browser, but only while the
     * fragment is attached to an activity.
     */
    private fun showInformer(message: String, action: String) {
        with(suspiciousRecipientInformer) {
            setMessage(message)
            setAction(action)
            setActionListener(object : InformerActionView.ActionListener {
                override fun onActionClick() {
                    activity?.let {
                        webManager.openInternal(it, applicationConfig.settings.security)
                    }
                }
            })
            show()
        }
    }

    private fun createDialogListener(
        ymAlertDialog: YmAlertDialog,
        showLogic: (Dialog) -> Unit
    ) = CallbackDialogListener(ymAlertDialog, showLogic, this)

    /**
     * Wires the direction view, the confirmation button and the limit informer to the presenter or
     * to a new activity. The listeners read presenter only when clicked, so this can run right
     * after the presenter is assigned.
     */
    private fun initViews() {
        directionView.run {
            setSourceClickListener { presenter.finishScreen() }
            setDestinationClickListener { presenter.onTransferSuccess() }
            setDestinationRightIconListener { presenter.showSuccess() }
        }

        confirmationView.setActionClickListener { presenter.showContractDialog() }

        transferOptionInternalLimitExceededInformer.setActionClickListener {
            startActivity(createIntent(requireContext()))
        }

        setupEmptyView()
    }

    override fun showSuspiciousRecipientInformer() {
        val suspiciousRecipientText =
            getString(R.string.transfer_suspicious_recipient_action_text)
        val informerMessage =
            getString(R.string.transfer_suspicious_recipient_informer_message)
        showInformer(informerMessage, suspiciousRecipientText)
    }

    override fun hideSuspiciousRecipientInformer() {
        suspiciousRecipientInformer.hide()
    }

    /**
     * Opens WalletActivity with the openResult action and a pending-result title and subtitle. It
     * then marks the host's result as OK and finishes the host, so this screen does not stay
     * behind the result.
     */
    override fun showRetryScreen() {
        val intent =
            WalletActivity.createIntent(
                requireContext(),
                additionalAction = "openResult",
                simpleResultContent = SimpleResultContent(
                    getString(R.string.pending_result_title),
                    getString(R.string.pending_result_subtitle)
                )
            )
        startActivity(intent)
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showError(error: CharSequence) {
        view?.showErrorSnackbar(error)?.show()
    }

    override fun onLinkedBankCardSelected(transferOption: TransferOptionLinkedBankCard) {
        presenter.selectLinkedBankCard(transferOption)
    }

    /**
     * Does nothing while detached. Otherwise it opens the Me2Me status details screen and finishes
     * the host activity right away.
     */
    override fun showTransferStatus(
        transferToken: String,
        participantSbpBank: SbpBank,
        monetaryAmount: MonetaryAmount,
        transferStatus: TransferStatus,
        message: String?,
        transferHistoryId: String?
    ) {
        activity?.let { context ->
            val intent = Me2MeStatusDetailsActivity.createIntent(
                context,
                transferToken,
                monetaryAmount,
                participantSbpBank,
                transferStatus,
                message,
                transferHistoryId
            )
            startActivity(intent)
            context.finish()
        }
    }

    /**
     * Shows the card variant of the suspicious recipient informer. The action of that informer is
     * the same security link as in the other variants.
     */
    override fun showTransferForm() {
        val informerMessage =
            getString(R.string.transfer_suspicious_recipient_card_informer_message)
        val actionText =
            getString(R.string.transfer_suspicious_recipient_card_action_text)
        showInformer(informerMessage, actionText)
    }

    /**
     * Clears any amount warning through showWalletBalance before setting the hint text.
     */
    override fun showSubtitle(text: CharSequence) {
        showWalletBalance()
        confirmationView.amountHint = text
    }

    override fun showEmptyOptions() {
        confirmationView.actionEnabled = false
    }

    /**
     * The screen's result returns through transferMessageLauncher to handleMessageExtras, which
     * can trigger an options refresh or a message.
     */
    override fun showTransferError(message: String?, isSbpTransfer: Boolean) {
        val intent = TransferMessageActivity.createIntent(requireContext(), message, isSbpTransfer)
        transferMessageLauncher.launch(intent)
    }

    /**
     * The sheet has three states: list, loading and error. This method, hideCardSelection and
     * showPaymentError each set the visibility of all three parts, so only one state shows at a
     * time. The limit informer is updated only here.
     */
    override fun showTransferOptions(
        transferOptions: List<TransferOption>,
        isInternalLimitExceeded: Boolean
    ) {
        transferOptionSelectionDialog.show()

        transferOptionEmptyView.hide()
        transferOptionsLoadingProgress.hide()

        transferOptionList.show()
        transferOptionInternalLimitExceededInformer.setVisibleOrGone(isInternalLimitExceeded)

        transferOptionsAdapter.bindTransferOptions(transferOptions)
    }

    override fun showRecipientOverflowDialog() {
        showAlertDialog(
            message = R.string.overflow_recipient_dialog_message,
            positive = R.string.overflow_recipient_dialog_positive_button_text,
            showLogic = DismissRecipientOverflowDialogAction
        )
    }

    override fun showLimitWarning() {
        confirmationView.showProgress(true)
    }

    override fun showContinueButton() {
        confirmationView.amountEditable = false
    }

    override fun hideContinueButton() {
        val informerMessage =
            getString(R.string.transfer_suspicious_sbp_recipient_informer_message)
        val actionText =
            getString(R.string.transfer_suspicious_sbp_recipient_informer_action)
        showInformer(informerMessage, actionText)
    }

    override fun showAnonymousRecipientDialog() {
        showAlertDialog(
            message = R.string.anonymous_recipient_dialog_message,
            positive = R.string.anonymous_recipient_dialog_positive_button_text,
            showLogic = DismissAnonymousRecipientDialogAction
        )
    }

    /**
     * Falls back to RUB when no currency is given. The validity set here is a text comparison:
     * only exactly "0" counts as invalid, so "0.00" stays valid until amountValidateListener
     * checks it numerically.
     */
    override fun showAmount(amount: CharSequence, currency: Currency?) {
        confirmationView.run {
            setupAmountInput(currency ?: Currency.RUB, MAX_AMOUNT, amountValidateListener)
            this.amount = amount
            amountValid = amount != "0"
        }
    }

    /**
     * Unlike showAlertDialog, this always creates a new dialog. Positive asks the presenter to go
     * back; negative just dismisses the dialog.
     */
    override fun showPersonalInfoRequiredAlertDialog() {
        withChildFragmentManager { fm ->
            val dialog = YmAlertDialog.create(
                fm,
                YmAlertDialog.DialogContent(
                    message = resources.getString(R.string.personal_info_required_dialog_message),
                    positiveText = resources.getString(R.string.action_open_web_page),
                    negativeText = resources.getString(R.string.no)
                )
            )
            dialog.attachListener(
                PersonalInfoRequiredListener(
                    fragment = this,
                    alertDialog = dialog
                )
            )
            dialog.show(fm)
        }
    }

    /**
     * Removes the amount hints through hideTitle before the warning is shown, so the hint and the
     * warning never appear together from this path.
     */
    override fun showAmountError(text: CharSequence) {
        hideTitle()
        confirmationView.warning = text
    }

    /**
     * Positive tells the presenter the transfer is finished. Negative, through
     * CallbackDialogListener, finishes the host activity.
     */
    override fun showSimplifiedIdentificationRequiredDialog() {
        showAlertDialog(
            message = R.string.identification_required_simplified,
            positive = R.string.action_open_web_page
        ) {
            presenter.notifyTransferFinished()
        }
    }

    override fun showSuccessScreen() {
        transferOptionSelectionDialog.hide()
    }

    override fun onBankCardSelected(transferOption: TransferOptionBankCard) {
        presenter.selectBankCardOption(transferOption)
    }

    /**
     * Casts the host to BaseTransfersActivity, so hosting this fragment in any other activity
     * throws ClassCastException here.
     */
    override fun showOperationResult(
        transferHistoryId: String?,
        paymentConfirmation: PaymentConfirmation?,
        isSuccess: Boolean,
        status: TransferStatus,
        isIncomingOperation: Boolean
    ) {
        (requireActivity() as BaseTransfersActivity).showTransferResult(
            transferHistoryId = transferHistoryId,
            paymentConfirmation = paymentConfirmation,
            isSuccess = isSuccess,
            status = status,
            isIncomingOperation = isIncomingOperation
        )
    }

    /**
     * With true, opens the phone recipient editor in edit mode and feeds its result to
     * applyTransferParams. With false, finishes the host with RESULT_OK; both SBP dialog listeners
     * use this path.
     */
    override fun showSbpRecipientEditor(isEditRecipient: Boolean) {
        if (isEditRecipient) {
            val intent = RecipientByPhoneActivity.createIntent(requireContext(), true)
            transferFormLauncher.launch(intent)
        } else {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Each switch change enqueues the connect work with the new checked state. The info click
     * opens the link from remote config, and does nothing when that setting is null.
     */
    override fun hideSbpRecipient() {
        brabeNorSwitcher.setOnCheckedChangeListener { _, show: Boolean ->
            enqueueBrabeNorConnect(requireContext(), show)
        }
        brabeNorInfo.setOnClickListener {
            applicationConfig.settings.brabeNorInfo?.let {
                webManager.openInternal(requireActivity(), it)
            }
        }
        brabeNorSwitcher.show()
        brabeNorInfo.show()
    }

    override fun showPaymentFailure() {
        confirmationView.actionEnabled = true
    }

    override fun hidePaymentFailure() {
        directionView.disableSource()
    }

    override fun showTransferTimeout() {
        confirmationView.showProgress(false)
    }

    /**
     * Shows a non-closable dialog. Negative finishes the host activity; positive asks the
     * presenter to show the keyboard.
     */
    override fun showConfirmationDefaultDialog(content: String) {
        withChildFragmentManager { fm ->
            val dialog = YmNonClosableDialog.showDialog(
                fm,
                YmAlertDialog.DialogContent(
                    title = resources.getString(R.string.transfer_contract_confirmation_dialog_message),
                    message = content,
                    positiveText = resources.getString(R.string.transfer_contract_confirmation_dialog_positive_message),
                    negativeText = resources.getString(R.string.no)
                )
            )
            dialog.attachListener(
                DefaultConfirmationListener(
                    fragment = this,
                    dialog = dialog
                )
            )
            dialog.show(fm)
        }
    }

    /**
     * This is the sheet's error state. Only the text view inside the empty view gets the message;
     * the retry button set up in setupEmptyView stays the same.
     */
    override fun showPaymentError(errorText: String) {
        transferOptionsLoadingProgress.hide()
        transferOptionList.hide()
        transferOptionEmptyView.show()
        transferOptionEmptyViewText.text = errorText
    }

    override fun showCardSelection() {
        sbpBrandingView.show()
    }

    /**
     * Closes the option sheet; the list keeps its content for the next showTransferOptions.
     */
    override fun hideTransferOptions() {
        transferOptionSelectionDialog.hide()
    }

    /**
     * Only the progress of the option sheet is hidden; the list and the empty view stay as they are.
     */
    override fun hideLoadingOptions() {
        transferOptionsLoadingProgress.hide()
    }

    /**
     * Opens the card screen that allows linking a new card, as setBindCardAvailable(true) does.
     */
    override fun showBankCardLinking() {
        setBindCardAvailable(true)
    }

    override fun hideAmountError() {
        confirmationView.warning = null
    }

    override fun showCardNotAvailable() {
        showStringError(R.string.not_available)
    }

    /**
     * This is the sheet's loading state: the sheet opens with only the progress bar visible.
     */
    override fun hideCardSelection() {
        transferOptionSelectionDialog.show()

        transferOptionsLoadingProgress.show()
        transferOptionList.hide()
        transferOptionEmptyView.hide()
    }

    /**
     * Sets up the amount input again with the same bound and listener, using the currency of the
     * selected source, with RUB when that is null.
     */
    override fun showTransferOption(viewEntity: DirectionViewEntity, currency: Currency?) {
        directionView.setSource(viewEntity)
        confirmationView.setupAmountInput(currency ?: Currency.RUB, MAX_AMOUNT, amountValidateListener)
    }

    /**
     * Used by showProgress and hideProgress, so the confirm button and the direction view stay
     * disabled while the progress dialog is up.
     */
    override fun setLocked(locked: Boolean) {
        confirmationView.actionEnabled = !locked
        directionView.setEnabled(!locked)
    }

    override fun showWalletBalance() {
        confirmationView.warning = null
    }

    override fun hideWalletBalance() {
        val intent = RecipientByPhoneActivity.createIntent(requireContext())
        transferFormLauncher.launch(intent)
    }

    override fun finishProgressWithSuccess() {
        withFragmentManager(ProgressSuccessAction)
    }

    override fun showFullIdentificationRequiredDialog() {
        showAlertDialog(
            message = R.string.identification_required_full,
            positive = R.string.full_identification_dialog_action
        ) {
            presenter.notifyTransferFinished()
        }
    }

    override fun showSbpBanks() {
        val intent = TransferToCardActivity.createRecipientEditIntent(
            requireContext(),
            arguments?.getParcelable<ReferrerInfo>("ru.quasano.money.extra.REFERRER_INFO"),
            true
        )
        transferFormLauncher.launch(intent)
    }

    /**
     * Locks the controls first, then shows the progress dialog, so no second tap can get through
     * while the dialog is appearing.
     */
    override fun showProgress() {
        setLocked(true)

        withFragmentManager(ShowProgressAction)
    }

    override fun onSbpMe2MeSelected(transferOption: TransferOptionSbpMe2Me) {
        presenter.selectSbpMe2Me(transferOption)
    }

    override fun showBankCard(bankCard: BankCard) {
        val intent = BankCardActivity.createCardIntent(requireActivity(), bankCard)
        bankCardDetailsLauncher.launch(intent)
    }

    override fun hideProgress() {
        setLocked(false)

        withFragmentManager(HideProgressAction)
    }

    /**
     * The delay is in milliseconds, as postDelayed expects. With 2000, the dialog shows its
     * failure state for two seconds and is then dismissed.
     */
    override fun finishProgressWithFailureAndHide(delayBeforeHiding: Long) {
        withFragmentManager(DelayedProgressDismissal(delayBeforeHiding))
    }

    /**
     * The hint text is always replaced. A click listener is set only when url is non-null.
     */
    override fun showTermsAndConditions(text: CharSequence, url: String?) {
        confirmationView.hint = text
        url?.let {
            confirmationView.setHintBottomClickListener(OpenTermsAction(confirmationView, it))
        }
    }

    /**
     * Passes the referrer info stored by newInstance to the transfer form in edit mode. The result
     * comes back through transferFormLauncher to applyTransferParams.
     */
    override fun showNoOptions() {
        val intent = TransferFormActivity
            .newIntent(
                context = requireActivity(),
                referrerInfo = arguments?.getParcelable<ReferrerInfo>("ru.quasano.money.extra.REFERRER_INFO"),
                isEditRecipient = true
            )
        transferFormLauncher.launch(intent)
    }

    /**
     * When the icon is visible but iconResId is null, the icon currently shown is left unchanged.
     */
    override fun showTransferViewModel(viewModel: ConfirmationIconState) {
        if (!viewModel.isVisible) {
            directionView.hideDestinationRightIcon()
        } else {
            viewModel.iconResId?.run {
                directionView.setDestinationRightIcon(this)
            }
        }
    }

    override fun showOptionEntity(viewEntity: DirectionViewEntity) {
        directionView.setDestination(viewEntity)
    }

    override fun onSberPaySelected(transferOption: TransferOptionSberPay) {
        presenter.selectSberPay(transferOption)
    }

    fun showStringError(@StringRes resourceId: Int) {
        showError(getString(resourceId))
    }

    override fun showSbpError(errorText: String) {
        withChildFragmentManager(SbpErrorDialogAction(errorText, this))
    }

    /**
     * Lists every activity that can view the confirmation URL. The first one whose package name
     * contains the app package is made the explicit target; otherwise the intent stays implicit.
     * startActivity throws ActivityNotFoundException when nothing can handle it.
     */
    override fun showConfirmation(confirmation: ConfirmationRedirect) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(confirmation.confirmationUrl))
        // prefer a handler from the app's own package when one is installed
        context?.let { ctx ->
            ctx.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_ALL)?.let { list ->
                val clientResolveInfo = list.firstOrNull { resolveInfo ->
                    resolveInfo.activityInfo.applicationInfo.packageName.contains(AppInfo.getAppPackage())
                }

                clientResolveInfo?.activityInfo?.let {
                    intent.component = ComponentName(it.packageName, it.name)
                }
            }
        }
        startActivity(intent)
    }

    override fun hideSnackError() {
        confirmationView.amountEditable = true
    }

    override fun onWalletSelected(transferOption: TransferOptionWallet, walletBalance: YandexMoneyWalletBalance) {
        presenter.selectWalletOption(transferOption, walletBalance)
    }

    override fun showTokensError(errorText: String) {
        showErrorNoticeWithAction(errorText) { presenter.retryTokenRequest() }
    }

    /**
     * The bottom sheet is built before the layout is returned, so setupOptionList in onViewCreated
     * can already reach the dialog's list.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupBottomSheet()
        return inflater.inflate(R.layout.fragment_transfer_contract, container, false)
    }

    /**
     * The confirm button is disabled again on every resume. A deep link in the activity intent is
     * handled once, and its data is then cleared so a later resume does not open it again.
     */
    override fun onResume() {
        super.onResume()
        confirmationView.actionEnabled = false
        val deepLinkUri = activity?.intent?.data
        if (deepLinkUri != null) {
            presenter.openDeepLink(deepLinkUri)
            activity?.intent?.apply {
                data = null
            }
        } else {
            presenter.showEmptyState()
        }
    }

    /**
     * Pairing attachView in onStart with detachView in onStop limits the presenter's view calls to
     * the time the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    /**
     * The presenter must be assigned before initViews and the account observer, whose callbacks
     * read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = (requireActivity() as BaseTransfersActivity).createTransferPresenter()

        initViews()
        setupOptionList()

        // The callback is bound to the view lifecycle with RESUMED as the given state and asks the
        // presenter to reload the recipient.
        accountProvider.observeWithLifecycle(
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        ) {
            presenter.reloadRecipient()
        }

        confirmationController = ConfirmationController.getOrCreate(requireFragmentManager(), presenter)
    }

    override fun showLoadingDialog() {
        confirmationView.hint = null
    }

    /**
     * Opens the bank card screen with the bind-card flag. The selected card and CVC come back
     * through bankCardLauncher.
     */
    override fun setBindCardAvailable(canBindCard: Boolean) {
        val intent = BankCardActivity.createCanBindCardIntent(requireActivity(), canBindCard)
        bankCardLauncher.launch(intent)
    }

    override fun showSbpBankSelection() {
        startActivity(IdentificationStatusesActivity.createIntent(requireContext()))
    }

    override fun showAmountHints(amountHints: List<Pair<CharSequence, CharSequence>>?) {
        confirmationView.amountValueHints = amountHints
    }

    override fun hideAmountHints() {
        confirmationController.resumeAuthentication()
    }

    /**
     * Both branches wait on the account provider bound to the view lifecycle at RESUMED before
     * opening the web view. Extra params are sent only when non-null. The result in each case goes
     * to webViewLauncher.
     */
    override fun showWebViewConfirmation(params: Map<String, String>?, confirmationRedirect: ConfirmationRedirect) {
        if (params != null) {
            accountProvider.observeWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) {
                WebViewDefaultActivity.startForResultFromFragment(
                    this,
                    webViewLauncher,
                    confirmationRedirect.confirmationUrl,
                    params
                )
            }
        } else {
            accountProvider.observeWithLifecycle(viewLifecycleOwner, Lifecycle.State.RESUMED) {
                WebViewDefaultActivity.launchForResultFromFragment(
                    this,
                    webViewLauncher,
                    confirmationRedirect.confirmationUrl
                )
            }
        }
    }

    /**
     * The showcase screen returns its form params through personalInfoLauncher.
     */
    override fun showShowcase(showcase: Showcase) {
        val intent = PersonalInfoShowcaseActivity.intentFor(requireContext(), showcase)
        personalInfoLauncher.launch(intent)
    }

    /**
     * Switches the main button label between add funds and transfer.
     */
    override fun showAddFunds(isAddFunds: Boolean) {
        confirmationView.run {
            actionText =
                if (isAddFunds) {
                    requireContext().getString(R.string.transfers_confirmation_action_button_add_funds_text)
                } else {
                    requireContext().getString(R.string.transfers_confirmation_action_button_transfer_text)
                }
        }
    }

    /**
     * Finishes the host activity. The negative button of every dialog built by showAlertDialog
     * also ends here.
     */
    override fun hideAddFunds() {
        requireActivity().finish()
    }

    /**
     * A null activity skips the call. A host of another type throws ClassCastException, because
     * the nullable cast still checks non-null values.
     */
    override fun showTitle(title: CharSequence) {
        (activity as BaseTransfersActivity?)?.setActionBarTitle(title)
    }

    override fun hideTitle() {
        confirmationView.run {
            amountHint = null
            amountValueHints = null
        }
    }

    override fun showConfirmationSbpDialog(title: String, content: String) {
        withChildFragmentManager(SbpConfirmationDialogAction(title, content, this))
    }

    /**
     * Listener for the dialog shown by showConfirmationDefaultDialog. It reaches the presenter
     * through the fragment it holds.
     */
    class DefaultConfirmationListener(
        private val fragment: TransferContractFragment,
        private val dialog: YmNonClosableDialog,
    ) : YmAlertDialog.AlertDialogListener {

        override fun onNegativeClick() {
            dialog.activity?.finish()
        }

        override fun onPositiveClick() {
            fragment.presenter.showKeyboard()
        }
    }

    /**
     * A stateless showLogic that only dismisses the dialog.
     */
    internal object DismissAnonymousRecipientDialogAction : (Dialog) -> Unit {

        override fun invoke(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    /**
     * The negative button dismisses only when the fragment's platform dialog exists; positive
     * makes the presenter handle a back press.
     */
    internal class PersonalInfoRequiredListener(
        private val fragment: TransferContractFragment,
        private val alertDialog: YmAlertDialog
    ) : YmAlertDialog.AlertDialogListener {

        override fun onNegativeClick() {
            alertDialog.dialog?.dismiss()
        }

        override fun onPositiveClick() {
            fragment.presenter.onBackPressed()
        }
    }

    /**
     * Wraps the retry lambda so the snackbar receives a named callable.
     */
    internal class ErrorNoticeAction(private val action: () -> Unit) : () -> Unit {

        override fun invoke() {
            runAction()
        }

        private fun runAction() {
            action()
        }
    }

    /**
     * Does nothing when the view has no context; otherwise opens the terms URL.
     */
    internal class OpenTermsAction(
        private val view: TransferConfirmationView,
        private val url: String
    ) : () -> Unit {

        override fun invoke() {
            runOpenTerms()
        }

        private fun runOpenTerms() {
            view.context?.openUrl(url)
        }
    }

    /**
     * Returns the dialog it shows, so withFragmentManager gets the created ProgressDialog back.
     */
    internal object ShowProgressAction : (FragmentManager) -> ProgressDialog {

        override fun invoke(manager: FragmentManager): ProgressDialog {
            return ProgressDialog.show(manager)
        }
    }

    /**
     * Returns null when no progress dialog is found, so calling this without an earlier
     * showProgress has no effect.
     */
    internal object ProgressSuccessAction : (FragmentManager) -> Unit? {

        override fun invoke(manager: FragmentManager): Unit? {
            val progressDialog = ProgressDialog.find(manager)
            return progressDialog?.showSuccess()
        }
    }

    /**
     * Returns the result of postDelayed, or null when there is no dialog or the dialog has no view
     * yet. In that case nothing is scheduled and the dialog is left as it is.
     */
    internal class DelayedProgressDismissal(
        private val delay: Long
    ) : (FragmentManager) -> Boolean? {

        override fun invoke(manager: FragmentManager): Boolean? {
            val progressDialog = ProgressDialog.find(manager)
            progressDialog?.showFailure()
            // the failure state stays visible for the given delay before the dialog is dismissed
            return progressDialog?.view?.postDelayed({ dismissProgressFragment(manager) }, delay)
        }

        companion object {
            /**
             * The dialog is looked up again when the delay ends, so a dialog dismissed in the
             * meantime is skipped. dismissAllowingStateLoss also works after the state has been
             * saved.
             */
            private fun dismissProgressFragment(manager: FragmentManager) {
                ProgressDialog.find(manager)?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Stateless; hides the progress dialog through ProgressDialog.hide.
     */
    internal object HideProgressAction : (FragmentManager) -> Unit {

        override fun invoke(manager: FragmentManager) {
            hideProgressDialog(manager)
        }

        private fun hideProgressDialog(manager: FragmentManager) {
            ProgressDialog.hide(manager)
        }
    }

    /**
     * Positive runs the action only while the platform dialog exists; negative finishes the host
     * activity through hideAddFunds.
     */
    class CallbackDialogListener(
        private val alertDialog: YmAlertDialog,
        private val action: (Dialog) -> Unit,
        private val fragment: TransferContractFragment,
    ) : YmAlertDialog.AlertDialogListener {

        override fun onPositiveClick() {
            alertDialog.dialog?.let { dialog -> action(dialog) }
        }

        override fun onNegativeClick() {
            fragment.hideAddFunds()
        }
    }

    /**
     * Builds a yes/no SBP confirmation in a non-closable dialog and attaches
     * SbpConfirmationListener.
     */
    internal class SbpConfirmationDialogAction(
        private val title: String?,
        private val message: String?,
        private val fragment: TransferContractFragment
    ) : (FragmentManager) -> Unit {

        override fun invoke(manager: FragmentManager) {
            showConfirmationDialog(manager)
        }

        private fun showConfirmationDialog(manager: FragmentManager) {
            val content = YmAlertDialog.DialogContent(
                title,
                message,
                fragment.resources.getString(R.string.yes),
                fragment.resources.getString(R.string.no)
            )
            val dialog = YmNonClosableDialog.showDialog(manager, content)
            dialog.attachListener(SbpConfirmationListener(fragment))

            // The SBP branding view is added and show is called only when the dialog is not
            // already showing, so an open dialog does not get a second branding view.
            if (dialog.dialog?.isShowing != true) {
                val context = fragment.requireContext()
                val sbpBrandingView = SbpBrandingView(context)
                    .apply {
                        labelText = context.getString(R.string.transfer_process_sbp_branding_text)
                    }
                dialog.setAdditionalContentView(sbpBrandingView)
                dialog.show(manager)
            }
        }
    }

    /**
     * Yes starts the presenter's progress. No finishes the host with RESULT_OK through
     * showSbpRecipientEditor(false).
     */
    internal class SbpConfirmationListener(
        private val fragment: TransferContractFragment,
    ) : YmAlertDialog.AlertDialogListener {

        override fun onPositiveClick() {
            fragment.presenter.showProgress()
        }

        override fun onNegativeClick() {
            fragment.showSbpRecipientEditor(isEditRecipient = false)
        }
    }

    /**
     * An error dialog with only a close button. Like the confirmation action, it calls show only
     * when the dialog is not already showing.
     */
    internal class SbpErrorDialogAction(
        private val message: String?,
        private val fragment: TransferContractFragment
    ) : (FragmentManager) -> Unit {

        override fun invoke(manager: FragmentManager) {
            showSbpErrorDialog(manager)
        }

        private fun showSbpErrorDialog(manager: FragmentManager) {
            val content = YmAlertDialog.DialogContent(
                null,
                message,
                fragment.resources.getString(R.string.button_close)
            )
            val dialog = YmNonClosableDialog.showDialog(manager, content)
            dialog.attachListener(SbpErrorListener(fragment))

            if (dialog.dialog?.isShowing != true) {
                dialog.show(manager)
            }
        }
    }

    /**
     * Only the positive callback is overridden here. Close finishes the host with RESULT_OK
     * through showSbpRecipientEditor(false).
     */
    internal class SbpErrorListener(
        private val fragment: TransferContractFragment,
    ) : YmAlertDialog.AlertDialogListener {

        override fun onPositiveClick() {
            fragment.showSbpRecipientEditor(isEditRecipient = false)
        }
    }

    /**
     * Stateless showLogic for the recipient overflow dialog that only dismisses it.
     */
    internal object DismissRecipientOverflowDialogAction : (Dialog) -> Unit {

        override fun invoke(dialog: Dialog) {
            dismissDialog(dialog)
        }

        private fun dismissDialog(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    companion object {
        val TAG: String = TransferContractFragment::class.java.name

        /**
         * The upper bound given to every setupAmountInput call, in showAmount and
         * showTransferOption.
         */
        private val MAX_AMOUNT = BigDecimal(9999999)

        /**
         * Stores the referrer info under the key that showSbpBanks and showNoOptions read back
         * from the arguments.
         */
        fun newInstance(referrerInfo: ReferrerInfo) = TransferContractFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ru.quasano.money.extra.REFERRER_INFO", referrerInfo)
            }
        }
    }
}

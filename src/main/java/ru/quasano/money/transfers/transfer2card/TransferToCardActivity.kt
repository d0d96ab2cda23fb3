/*
 * Hosts a form for entering a destination bank card: TransferToCardFragment takes the number by
 * hand, a list shows linked cards, and the card can also be scanned by camera or NFC. A presenter
 * chosen from the intent's transfer type drives the screen through the TransferToCardView
 * callbacks, such as progress, errors, icon tints and opening the transfer. The activity passes
 * Next, card taps and menu selections back to that presenter. onCreate must build the NFC helper
 * and the fragment before menu creation, onResume or any presenter callback reads them. The
 * collected parameters either start TransferActivity or, when editing a recipient, are returned as
 * this activity's result.
 */
package ru.quasano.money.transfers.transfer2card

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import io.you.money.R
import app.binding3.TransferToCardBinding2
import app.cards.scan.CardScannerContract
import app.deeplink.DeepLinkParser
import app.permissions.requestPermissionFromActivity
import app.resources.third.UrlOpener
import app.remoteconfig.RemoteConfigProvider
import app.text2.getLocalizedString
import app.utils.extensions.withReferrerInfo
import analytics4.AnalyticsListener
import bank.lookup.BankFinder
import account.AccountProvider
import cardBrandUi.BankCardUiMapper
import cards.linked.LinkedCard
import core.actions.DefaultNoticeDialogHandler
import errors.notices.ErrorResults
import emv.card.CardReadResult
import errors.notices.ErrorHandlerOwner
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import garlafen.ElsaRoClickListener
import garlafen.GalvaRenAdapter
import ru.quasano.money.App
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.cardnfcscanner.NfcCardReaderHelper
import ru.quasano.money.core.errors.ErrorCode
import ru.quasano.money.core.errors.ErrorData
import ru.quasano.money.core.extensions.findFragmentByTag
import ru.quasano.money.core.extensions.commitFragmentTransaction
import ru.quasano.money.core.extensions.showMessageSnackbar
import ru.quasano.money.core.extensions.showNoticeSnackbar
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.core.utils.Async
import ru.quasano.money.remoteconfig.model.StringConfigResource
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.TransfersApiFactory
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.quasano.money.uicomponents.setupToolbarWithHomeIndicator
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView
import ru.evtatia.sdk.gui.widget.text.TextHeadline1View
import ru.evtatia.sdk.gui.widgetV2.informer.InformerAlertView
import ru.evtatia.sdk.yooprofiler.YooProfiler
import transfer.options.TransferRecipientParams
import transfer2card.di.TransferToCardActions
import transfer2card.di.TransferToCardView
import ui.theme.BaseThemedActivity
import wallet.api.services.ProfileRepository

class TransferToCardActivity : BaseThemedActivity(), TransferToCardView, ElsaRoClickListener, ErrorHandlerOwner {

    @Inject
    lateinit var profiler: YooProfiler

    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    lateinit var banksManager: BankFinder

    @Inject
    lateinit var profileApiRepository: ProfileRepository

    @Inject
    lateinit var webManager: UrlOpener

    @Inject
    lateinit var applicationConfig: RemoteConfigProvider

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var analyticsSender: AnalyticsListener

    /**
     * Built in onCreate. onCreateOptionsMenu, onResume, onPause and onOptionsItemSelected all read
     * it, so none of them may run before onCreate.
     */
    private lateinit var nfcCardReaderHelper: NfcCardReaderHelper

    /**
     * Assigned in initContent. The presenters' card-number lambdas read it only when they are
     * called, so they see the card currently in the fragment.
     */
    private lateinit var transferToCardFragment: TransferToCardFragment
    private lateinit var binding: TransferToCardBinding2
    /**
     * Stays null until onCreateOptionsMenu runs. The tint callbacks use safe calls, so a call made
     * before the menu exists does nothing.
     */
    private var scanItem: MenuItem? = null
    private var nfcItem: MenuItem? = null

    /**
     * Created on first access from the transfer type in the intent, once the injected fields and
     * intent extras are available.
     */
    private val presenter by lazy { createPresenter() }
    private val emptyView by lazy { findViewById<EmptyStateLargeView>(R.id.empty_view) }
    private val galvaRen by lazy { findViewById<RecyclerView>(R.id.linked_cards) }
    private val galvaRenAdapter by lazy { GalvaRenAdapter(galvaRenResources, this) }
    private val galvaRenResources by lazy { BankCardUiMapper(this, banksManager) }
    private val galvaRenTitle by lazy { findViewById<TextHeadline1View>(R.id.linked_cards_title) }
    private val cardScanner by lazy { CardScannerContract() }
    private val updatesInformer by lazy { findViewById<InformerAlertView>(R.id.updates_informer) }
    /**
     * False when the extra is absent.
     */
    private val isEditRecipient by lazy { intent.getBooleanExtra("isEditRecipient", false) }
    /**
     * createPresenter and openTransfer read this with !!, so they throw if the intent carries no
     * referrer.
     */
    private val referrerInfo by lazy {
        intent.getParcelableExtra<ReferrerInfo>("ru.quasano.money.extra.REFERRER_INFO")
    }
    override val errorHandler = DefaultNoticeDialogHandler(this)
    /**
     * Registered while the activity is being constructed, because the Activity Result API needs
     * registration before the activity is started. Results arrive in onActivityResult below.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResult)

    /**
     * Reuses a fragment that the fragment manager restored after recreation, so the screen does
     * not get a second copy under the same tag.
     */
    private fun getTransferFragment(): TransferToCardFragment {
        return findFragmentByTag("TransferToCardFragment") as? TransferToCardFragment
            ?: TransferToCardFragment()
    }

    private fun createPresenter(): TransferToCardActions {
        // Type 1 comes from createRecipientEditIntent and type 2 from createCardTransferIntent. A
        // missing extra also gives 2, and any other value throws.
        return when (val transferType = intent.getIntExtra("transferType", 2)) {
            // Besides the arguments it shares with the card-to-card presenter, this presenter also
            // gets the card provider from the deep-link intent and the remote-config texts.
            1 -> TransferWalletToCardPresenter(
                this,
                profileApiRepository,
                { transferToCardFragment.getBankCard().cardNumber },
                { DeepLinkParser.getCardProvider(intent) },
                TransferApiRepositoryImpl(TransfersApiFactory::service),
                profiler,
                accountProvider,
                { event -> analyticsSender.onEvent(event) },
                referrerInfo!!,
                Async.getScheduler(),
                { applicationConfig.texts }
            )
            2 -> TransferCardToCardPresenter(
                this,
                profileApiRepository,
                { transferToCardFragment.getBankCard().cardNumber },
                TransferApiRepositoryImpl(TransfersApiFactory::service),
                profiler,
                accountProvider,
                { event -> analyticsSender.onEvent(event) },
                referrerInfo!!,
                Async.getScheduler()
            )
            else -> throw IllegalArgumentException("Transfer type $transferType is unsupported")
        }
    }

    /**
     * goBack is sent to the presenter only on a successful read. The fragment then shows every
     * result, including failures.
     */
    private fun handleNfcScanResult(result: CardReadResult) {
        if (result is CardReadResult.Success) {
            presenter.goBack()
        }
        transferToCardFragment.showScanResult(result)
    }

    override fun showInformer(
        informerMessage: StringConfigResource?,
        buttonTitle: StringConfigResource?,
        buttonUrl: String?
    ) {
        // A null config resource falls back to the string resource passed alongside it, for both
        // the message and the button title.
        with(updatesInformer) {
            setMessage(
                informerMessage.getLocalizedString(
                    this@TransferToCardActivity,
                    R.string.transfer_to_bank_card_informer_message_default
                )
            )
            setAction(
                buttonTitle.getLocalizedString(
                    this@TransferToCardActivity,
                    R.string.transfer_to_bank_card_informer_action
                )
            )
            // Clicking the action opens buttonUrl, or the default page when buttonUrl is blank.
            setActionClickListener { openUpdatesLink(buttonUrl, it) }
            show()
        }
    }

    private fun initContent() {
        with(galvaRen) {
            adapter = galvaRenAdapter
        }
        // Next starts disabled and is switched on only when the fragment's visibilityListener
        // reports true.
        with(binding) {
            next.isEnabled = false
            next.setOnClickListener(::onNextClicked)
        }
        transferToCardFragment = getTransferFragment().apply {
            visibilityListener = { isVisible ->
                binding.next.isEnabled = isVisible
            }
        }

        // The isAdded check stops a restored fragment from being added again under the same tag.
        commitFragmentTransaction {
            if (!transferToCardFragment.isAdded) {
                it.add(R.id.container, transferToCardFragment, "TransferToCardFragment")
            }
        }
    }

    private fun onNextClicked(view: View) {
        presenter.next()
    }

    private fun initToolbar() {
        setupToolbarWithHomeIndicator(binding.toolbar, null, R.drawable.ic_arrow_back_gray_24dp)
    }

    /**
     * Only RESULT_OK with non-null data is handled. The presenter's showError runs first, then the
     * PAN parsed by cardScanner is written into the fragment.
     */
    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                presenter.showError()
                transferToCardFragment.fillCardNumber(
                    cardScanner.parseResult(intent).pan
                )
            }
        }
    }

    override fun showError() {
        with(emptyView) {
            setSubtitle(getString(R.string.transfer_to_bank_card_no_linked_cards))
            setIcon(AppCompatResources.getDrawable(this@TransferToCardActivity, R.drawable.ic_empty_states_linked_cards))
            show()
        }
    }

    override fun showCards(cards: List<LinkedCard>) {
        galvaRenTitle.show()
        galvaRen.show()
        galvaRenAdapter.submitList(cards)
    }

    /**
     * Opens the informer link, or the default updates page when the link is blank.
     */
    private fun openUpdatesLink(url: String?, view: View) {
        webManager.openInternal(
            context = this@TransferToCardActivity,
            url = url.takeIf { !it.isNullOrBlank() } ?: "https://promo.example/updates"
        )
    }

    /**
     * Wraps the string resource in an error Notice before showing it as a snackbar.
     */
    override fun showMessage(messageId: Int) {
        val notice = Notice.createError(getString(messageId))
        showNoticeSnackbar(notice).show()
    }

    /**
     * Tints the scan menu icon with the ghost colour. showParticipants puts back the normal tint.
     */
    override fun showBanks() {
        scanItem?.icon?.tint(resolveColor(R.attr.colorGhostTint))
    }

    override fun showParticipants() {
        scanItem?.icon?.tint(resolveColor(R.attr.colorTint))
    }

    override fun showProgress() {
        binding.next.showProgress(true)
    }

    /**
     * The camera permission is requested on every call. When granted, the scanner intent goes
     * through activityResultLauncher. When denied, a CAMERA_PERMISSION_DENIED error is sent to
     * errorHandler.
     */
    override fun showTransferOptions() {
        requestPermissionFromActivity(
            permission = Manifest.permission.CAMERA,
            onGranted = {
                activityResultLauncher.launch(cardScanner.createIntent(this))
            },
            onDenied = {
                ErrorResults.report(this, errorHandler, ErrorData(ErrorCode.CAMERA_PERMISSION_DENIED), null)
            }
        )
    }

    /**
     * Shows the screen-wide progress view. showEmptyState hides it again.
     */
    override fun showBankPicker() {
        binding.progress.show()
    }

    override fun showEmptyState() {
        binding.progress.hide()
    }

    /**
     * Same tint toggle as showBanks, but for the NFC icon.
     */
    override fun showLoading() {
        nfcItem?.icon?.tint(resolveColor(R.attr.colorGhostTint))
    }

    override fun showRetry() {
        nfcItem?.icon?.tint(resolveColor(R.attr.colorTint))
    }

    override fun hideLoading() {
        transferToCardFragment.enableInput()
    }

    override fun showError(error: CharSequence) {
        showMessageSnackbar(error).show()
    }

    override fun hideProgress() {
        binding.next.showProgress(false)
    }

    /**
     * The bundle always carries an empty map as its first argument, together with the options, the
     * recipient, the session id and the referrer.
     */
    override fun openTransfer(
        transferOptionParams: TransferOptionsParams,
        transferRecipientParams: TransferRecipientParams,
        tmxSessionId: String
    ) {
        val bundle = TransferParamsBundle(
            emptyMap(),
            transferOptionsParams = transferOptionParams,
            transferRecipientParams = transferRecipientParams,
            tmxSessionId = tmxSessionId,
            referrer = referrerInfo!!
        )
        // In edit mode, the parameters are put into a result intent and the screen closes instead
        // of opening the transfer.
        if (isEditRecipient) {
            setResult(
                Activity.RESULT_OK,
                Intent().apply { bundle.putIntoIntent(this) }
            )
            finish()
        } else {
            TransferActivity.createIntent(this, bundle).let {
                startActivity(it)
            }
        }
    }

    override fun onCardClick(card: LinkedCard) {
        presenter.selectCard(card)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransferToCardBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // The NFC helper is given this activity's fragment manager and lifecycle scope, and it
        // reports each card read to handleNfcScanResult.
        withFragmentManager {
            nfcCardReaderHelper = NfcCardReaderHelper(
                activity = this@TransferToCardActivity,
                fragmentManager = it,
                lifecycleScope = lifecycleScope,
                ioDispatcher = ioDispatcher,
                handleNfcScanResult = ::handleNfcScanResult
            )
        }
        initToolbar()
        initContent()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_transfer_to_card, menu)
        // Both icons start with the normal tint. The presenter callbacks retint them later.
        scanItem = menu.findItem(R.id.scan)?.apply {
            icon?.tint(resolveColor(R.attr.colorTint))
        }
        nfcItem = menu.findItem(R.id.nfc)?.apply {
            icon?.tint(resolveColor(R.attr.colorTint))
            // The NFC item is shown only when the helper reports that NFC is available.
            isVisible = nfcCardReaderHelper.isNfcAvailable()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The presenter is lazy, so this call creates it if nothing has used it yet.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The scan item goes through the presenter, which may call back showTransferOptions.
            // The NFC item asks the helper directly.
            R.id.scan -> presenter.showLoading()
            R.id.nfc -> nfcCardReaderHelper.requestScan()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * NFC listening runs only between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        nfcCardReaderHelper.stopListening()
    }

    override fun onResume() {
        super.onResume()
        nfcCardReaderHelper.startListening()
    }

    override fun onStart() {
        super.onStart()
        // Each time the screen starts with an authorized account, the presenter's close is called.
        if (App.getAccountManager().isAuthorized) {
            presenter.close()
        }
    }

    override fun hideNotice() {
        transferToCardFragment.disableInput()
    }

    /**
     * The two builders differ only in the transfer type they pass, 2 for card-to-card and 1 for
     * the other presenter. The defaults give a null referrer and no edit mode.
     */
    companion object {
        fun createCardTransferIntent(
            context: Context,
            info: ReferrerInfo? = null,
            isEditRecipient: Boolean = false
        ): Intent {
            return buildIntent(context, info, isEditRecipient, 2)
        }

        fun createRecipientEditIntent(
            context: Context,
            info: ReferrerInfo? = null,
            isEditRecipient: Boolean = false
        ): Intent = buildIntent(context, info, isEditRecipient, 1)

        /**
         * Writes the extras that createPresenter and isEditRecipient read, and adds the referrer
         * through withReferrerInfo.
         */
        private fun buildIntent(
            context: Context,
            info: ReferrerInfo?,
            isEditRecipient: Boolean,
            transferType: Int
        ) = Intent(context, TransferToCardActivity::class.java)
            .putExtra("isEditRecipient", isEditRecipient)
            .putExtra("transferType", transferType)
            .withReferrerInfo(context, info)
    }
}

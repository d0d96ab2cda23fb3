/*
 * Runs a transfer form screen. It turns submitted form parameters into a recipient and passes that
 * recipient to a presenter. When transfer options come back, it packs the parameters, the form,
 * the options and the recipient into a pending bundle and starts the transfer screen.
 * submitParameters has to run before proceedToTransfer, because the bundle reads the recipient
 * that submitParameters stores. In edit-recipient mode the bundle goes back to the caller as the
 * activity result and no transfer screen is launched. A confirmation dialog opened by clearForm
 * clears the recipient on its positive button, and its listener is reattached on every resume.
 */
package ru.quasano.money.transfers.form

import account.AccountProvider
import analytics4.AnalyticsSender
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import talterel.toAmountHints
import app.deeplink.DeepLinkParser
import io.you.money.R
import account.prefs.di.AccountPrefsProvider
import app.transfer.model.Recipient
import app.transfer.model.RecipientBankCard
import app.transfer.model.RecipientWallet
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.core.extensions.isResumed
import ru.quasano.money.core.extensions.withFragmentManager
import ru.quasano.money.core.utils.Async
import ru.quasano.money.payments.payment.ShowcaseFragment
import ru.quasano.money.payments.payment.form.BaseFormActivity
import ru.quasano.money.transfers.P2pScreenPresenter
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.TransfersApiFactory
import ru.quasano.money.transfers.api.model.CurrencyCode
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.p2p.view.P2pFragment
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.evtatia.sdk.gui.dialog.YmAlertDialog
import ru.evtatia.sdk.yooprofiler.YooProfiler
import transfer.ui.RecipientSelectionListener
import transfer.ui.TransferFormView
import transfers.api.TransferOptionSuccessResponse
import transfer.options.TransferRecipientParams

/**
 * Remittance form
 */
abstract class BaseTransferFormActivity : BaseFormActivity(), TransferFormView {

    /**
     * These must be assigned before createPresenter runs, because it reads them when it builds the
     * presenter; analyticsSender is read later, each time the presenter reports an event.
     */
    lateinit var applicationConfig: RemoteConfigProvider

    lateinit var accountProvider: AccountProvider

    lateinit var analyticsSender: AnalyticsSender

    lateinit var profiler: YooProfiler

    lateinit var accountPrefsProvider: AccountPrefsProvider

    /**
     * The extra is read on first access, and valueOf throws if it names no RecipientType constant.
     */
    private val recipientType: RecipientType by lazy {
        RecipientType.valueOf(intent.getStringExtra("ru.quasano.money.extra.EXTRA_RECIPIENT_TYPE") ?: "")
    }
    private val isAddFunds: Boolean by lazy { intent.getBooleanExtra("ru.quasano.money.extra.EXTRA_IS_ADD_FUNDS", false) }
    /**
     * This is used only in add-funds mode, where it replaces the "to" parameter as the wallet to
     * credit.
     */
    private val accountId: String by lazy { intent.getStringExtra("ru.quasano.money.extra.EXTRA_ACCOUNT_ID") ?: "" }
    private val isEditRecipient: Boolean by lazy { intent.getBooleanExtra("isEditRecipient", false) }

    private lateinit var presenter: RecipientSelectionListener
    /**
     * Holds the transfer that is waiting to be launched; null means startPaymentActivity has
     * nothing to do.
     */
    private var transferParamsBundle: TransferParamsBundle? = null
    private lateinit var recipient: Recipient
    /**
     * One listener instance is shared by the newly created dialog and any dialog found again after
     * recreation.
     */
    private val newbieDialogListener by lazy {
        object : YmAlertDialog.AlertDialogListener {
            override fun onPositiveClick() {
                presenter.onRecipientCleared()
            }
        }
    }
    /**
     * This is registered as a field initializer so registration happens before the activity
     * starts. An OK result that carries data hands the updated recipient to the presenter, an OK
     * result with no data finishes the screen, and any other result code is ignored.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when(it.resultCode) {
                Activity.RESULT_OK -> it.data?.run {
                    presenter.onRecipientUpdated(getStringExtra("updatedRecipient"))
                } ?: finish()
            }
        }


    /**
     * A dialog that the fragment manager restores after recreation has lost its listener, so the
     * same listener is attached again.
     */
    private fun attachListenerToNewbieDialogIfShown() = withFragmentManager { fragmentManager ->
        YmAlertDialog.findDialog(fragmentManager)?.apply {
            attachListener(newbieDialogListener)
        }
    }

    private fun createNewbieDialogContent(): YmAlertDialog.DialogContent = YmAlertDialog.DialogContent(
        getString(R.string.newbie_dialog_title),
        getString(R.string.newbie_dialog_content),
        getString(R.string.yes),
        getString(R.string.no)
    )

    override fun startPaymentActivity() {
        transferParamsBundle?.let { paymentParamsBundle ->
            if (isEditRecipient) {
                Intent().apply {
                    paymentParamsBundle.putIntoIntent(this)
                }.also {
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            } else {
                activityResultLauncher.launch(TransferActivity.createIntent(this, paymentParamsBundle))
                // The bundle is cleared after launching so that a later call cannot start the
                // transfer screen a second time.
                this.transferParamsBundle = null
            }
        }
    }

    override fun showProgress(inProgress: Boolean) {
        if (inProgress) {
            formFragment.showProgress()
        } else {
            formFragment.hideProgress()
        }
    }

    override fun showRecipient(recipient: String) {
        (formFragment as? P2pFragment)?.showRecipient(recipient)
    }

    override fun proceedToTransfer(
        parameters: Map<String, String>,
        transferOptionSuccessResponse: TransferOptionSuccessResponse,
        tmxSessionId: String,
        contactName: String?
    ) {
        val referrerInfo: ReferrerInfo? = intent.getParcelableExtra("ru.quasano.money.extra.REFERRER_INFO")
        val categoryLevel: CategoryLevel? = intent.getParcelableExtra("ru.quasano.money.extra.CATEGORY_LEVEL")
        val form = formFragment
            .getPaymentForm()
        val amountStr = parameters["amount_due"]
        val currencyStr = parameters["amount_due_currency"]
        // A missing or empty currency, or a code that matches no CurrencyCode constant, falls back
        // to RUB.
        val currency = if (currencyStr.isNullOrEmpty()) {
            CurrencyCode.RUB
        } else {
            try {
                CurrencyCode.valueOf(currencyStr)
            } catch (exception: Exception) {
                CurrencyCode.RUB
            }
        }

        // A missing amount leaves the amount null. A value such as "150.50" becomes 150.50 in the
        // chosen currency, while a non-numeric value makes toBigDecimal throw.
        val amount = amountStr?.let { MonetaryAmount(it.toBigDecimal(), currency) }
        val transferOptionsParams = TransferOptionsParams(
            transferOptionSuccessResponse.items,
            recipientInfo = transferOptionSuccessResponse.recipientInfo,
            amountHints = transferOptionSuccessResponse.sumHints.toAmountHints()
        )
        // This reads the recipient stored by submitParameters; if that has not run yet, the
        // lateinit access throws.
        transferParamsBundle = TransferParamsBundle(
            parameters,
            form,
            transferOptionsParams,
            categoryLevel,
            referrerInfo!!,
            tmxSessionId,
            TransferRecipientParams(recipient),
            amount,
            isAddFunds,
            contactName
        )
        // Any running showcase process is finished before leaving the form.
        val showcase: ShowcaseFragment? = formFragment as? ShowcaseFragment
        if (showcase?.hasProcess() == true) {
            showcase.finishProcess()
        }

        // When the activity is not resumed, the bundle stays stored until a later
        // startPaymentActivity call.
        if (isResumed) {
            startPaymentActivity()
        }
    }

    /**
     * The presenter receives a background executor and a main-thread executor, and every analytics
     * event it emits is forwarded to analyticsSender.
     */
    override fun createPresenter() {
        presenter = P2pScreenPresenter(
            this,
            TransferApiRepositoryImpl(TransfersApiFactory::service),
            profiler,
            accountProvider,
            accountPrefsProvider,
            applicationConfig.settings,
            Async.getBackgroundExecutor(),
            Async.getMainThreadExecutor()
        ) {
            analyticsSender.onEvent(it)
        }
    }

    override fun getFlowName(): String = "Transfer"

    /**
     * A new dialog is created only when the activity is resumed and no dialog is already showing,
     * which keeps duplicates from stacking.
     */
    override fun clearForm() {
        if (isResumed) {
            withFragmentManager { fragmentManager ->
                YmAlertDialog.findDialog(fragmentManager) ?: YmAlertDialog
                    .create(fragmentManager, createNewbieDialogContent())
                    .apply {
                        attachListener(newbieDialogListener)
                        show(fragmentManager)
                    }
            }
        }
    }

    override fun showEmptyState() {
        (formFragment as? P2pFragment)?.showRecipientAmbiguityAlert()
    }

    override fun showMessage(messageId: Int) {
        showErrorMessage(messageId)
    }

    override fun submitParameters(parameters: Map<String, String>) {
        val recipientAutoselect: Boolean
        val contactName: String?
        this.recipient = when (recipientType) {
            RecipientType.YOO_MONEY -> {
                contactName = parameters["contact_name"]
                // In add-funds mode the user's own account is the recipient wallet; otherwise "to"
                // is required and a missing value throws.
                val recipientWallet = if (isAddFunds) {
                    accountId
                } else {
                    requireNotNull(parameters["to"])
                }
                // An absent flag defaults to true, and toBoolean gives true only for "true" in any
                // letter case.
                recipientAutoselect = parameters["recipient_autoselect"]?.toBoolean() ?: true
                RecipientWallet(recipientType, recipientWallet, recipientAutoselect)
            }
            RecipientType.BANK_CARD -> {
                contactName = null
                val recipientCard = requireNotNull(parameters["to"])
                // The card provider is taken from the intent through DeepLinkParser.
                val cardProvider = DeepLinkParser.getCardProvider(intent)
                RecipientBankCard(recipientType, recipientCard, cardProvider)
            }
            else -> {
                // Only wallet and bank card recipients are supported; any other type aborts the
                // submission.
                throw IllegalArgumentException("recipientType doesn't exist")
            }
        }
        presenter.onRecipientSelected(recipient, parameters, contactName)
    }

    override fun onResume() {
        super.onResume()
        attachListenerToNewbieDialogIfShown()
    }

    override fun restoreExtraState(savedInstanceState: Bundle) {
        // Restores the pending bundle so that a transfer prepared before recreation can still be
        // launched.
        transferParamsBundle = TransferParamsBundle.fromBundle(savedInstanceState)
    }

    /**
     * Shares the invite phrase and the link as plain text through the system chooser.
     */
    override fun showInviteLink(inviteLink: String) {
        val invitePhrase = "${getString(R.string.newbie_dialog_invite_text)} $inviteLink"
        val intent = Intent()
        intent.putExtra(Intent.EXTRA_TEXT, invitePhrase)
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, getString(R.string.invoice_share_title)))
    }

}

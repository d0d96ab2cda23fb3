/*
 * Drives the card-linking transfer screen by passing every dependency to
 * BaseTransfersScreenPresenter and overriding only the result handling. When the base reports an
 * outcome, showPaymentResult forwards it to the view's showOperationResult with no confirmation
 * and the operation marked as outgoing. On success, updateSbpMe2MeState is overridden here only to
 * send analytics events about the linked card. After that, finishProcess always ends the process.
 * The presenter keeps its own reference to the analytics callback because the constructor
 * parameter is not a property.
 */
package ru.quasano.money.payments.payment.galvaRen

import account.AccountProvider
import analytics5.AnalyticsAccountInfo
import analytics5.PaymentEventData
import app.operation.error.OperationDetailsRepository
import app.transfers.mapping.getInstrumentCode
import talmevio.AliasCardRepository
import checkout.items.resolve
import operations2.OperationUpdateRepository
import payment.transfer.TransferEntityFactory
import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.Amount
import ru.quasano.money.analytics.events.parameters.CardBindingSource
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import ru.quasano.money.transfers.BaseTransfersScreenPresenter
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.TransferStatus
import ru.evtatia.sdk.yooprofiler.YooProfiler
import app.common.action.Runners
import app.datetime.format.MoneyFormatter
import transfer.options.TransferApiRepository
import transfer.options.SbpTransferApiRepository
import transfer.options.TransferScreenParams
import transfer.ui.TransferFormState
import transfer.ui.TransferStrings
import transfer.ui.TransferScreenView

internal class LinkBankCardPresenter(
    private var view: TransferScreenView?,
    private val transfersParamsRepository: TransferScreenParams,
    transferDirectionMapper: TransferEntityFactory,
    state: TransferFormState,
    private val paymentForm: PaymentForm,
    resourceManager: TransferStrings,
    sendAnalytics: (event: AnalyticsEvent) -> Unit,
    accountProvider: AccountProvider,
    transferApiRepository: TransferApiRepository,
    sbpTransferApiRepository: SbpTransferApiRepository,
    brabeNorRepository: AliasCardRepository,
    operationRepository: OperationDetailsRepository,
    operationUpdateRepository: OperationUpdateRepository,
    profiler: YooProfiler,
    currencyFormatter: MoneyFormatter,
    executors: Runners
) : BaseTransfersScreenPresenter(
    view,
    transfersParamsRepository,
    transferApiRepository,
    sbpTransferApiRepository,
    operationRepository,
    operationUpdateRepository,
    brabeNorRepository,
    transferDirectionMapper,
    state,
    accountProvider,
    resourceManager,
    sendAnalytics,
    profiler,
    currencyFormatter,
    executors
) {

    /**
     * The same callback is also passed to the base class. This copy exists because the constructor
     * parameter cannot be read outside the initialiser.
     */
    private val sendAnalytics: (event: AnalyticsEvent) -> Unit

    init {
        this.sendAnalytics = sendAnalytics
    }

    /**
     * Always reports direct payment as available, whatever the option or state.
     */
    override fun isDirectPaymentAvailable(): Boolean {
        return true
    }

    override fun showPaymentResult(
        transferHistoryId: String?, isSuccess: Boolean,
        status: TransferStatus, operationTitle: String?
    ) {
        // The confirmation is always null and the operation is always marked as not incoming,
        // whatever the status.
        onView {
            showOperationResult(
                transferHistoryId,
                null,
                isSuccess,
                status,
                false
            )
        }
        // Analytics of a successful linking are sent after the result is handed to the view and
        // before the process is finished.
        if (isSuccess) {
            updateSbpMe2MeState()
        }
        // Runs on both success and failure, after the view has been given the result.
        finishProcess()
    }

    override fun updateSbpMe2MeState() {
        // Throws IllegalArgumentException if the state has no selected option.
        val transferOption = requireNotNull(state.getSelectedOption())
        // Throws NullPointerException if the provider holds no account when a successful result
        // arrives.
        val account: YmEncryptedAccount = yooAccountProvider.account!!
        // When the presenter is built by LinkBankCardActivity the charge is 1 RUB, so the event
        // amount is 1.
        val amount: MonetaryAmount? = transfersParamsRepository.charge
        requireNotNull(amount)
        // The form type is "p2p" as set by LinkBankCardActivity, or an empty string if the form
        // has no type. The referrer is a new ReferrerInfo with the same value as the activity's.
        val paymentData = PaymentEventData(
            null,
            amount.value,
            paymentForm.type ?: "",
            ReferrerInfo("GalvaRen"),
            AnalyticsAccountInfo(
                account.accountNumber,
                account.accountInfo.accountStatus.code,
                account.accountInfo.accountType.code,
                account.regDate
            ),
            analyticsMoneySource = PaymentInstrument.Utils.getAllowedMoneySource(transferOption.getInstrumentCode())
                .resolve()
        )
        // The events are sent in a fixed order: the payment event, then cardIsLinked with a manual
        // binding source, then paymentByWallet when its condition holds.
        sendAnalytics.invoke(paymentData.toPaymentEvent())
        sendAnalytics.invoke(
            AnalyticsEvent("cardIsLinked").addParameter(CardBindingSource("manual"))
        )
        // Either condition alone sends the event. If the state has no recipient params, the safe
        // calls make the second check false.
        if (transferOption is TransferOptionWallet ||
            state.getRecipientParams()?.recipient?.type == RecipientType.YOO_MONEY
        ) {
            // The amount is the same charge already checked above, so for a presenter built by
            // LinkBankCardActivity it is 1.
            sendAnalytics.invoke(
                AnalyticsEvent("paymentByWallet").addParameter(
                    Amount(requireNotNull(transfersParamsRepository.charge).value)
                )
            )
        }
    }
}

package ru.quasano.money.transfers

import account.AccountProvider
import account.prefs.AppPreferences
import app.common.action.Runners
import app.datetime.format.MoneyFormatter
import app.operation.error.OperationDetailsRepository
import app.remoteconfig.RemoteConfigProvider
import network.converter.ApiClient
import operations2.OperationUpdaterImpl
import payment.transfer.PaymentFormFactory
import payment.transfer.TransferEntityFactory
import talmevio.AliasCardRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.transfers.api.model.AgreementStateType
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.TransferStatus
import ru.evtatia.sdk.yooprofiler.YooProfiler
import transfer.options.SbpTransferApiRepository
import transfer.options.TransferApiRepository
import transfer.options.TransferScreenParams
import transfer.ui.TransferFormState
import transfer.ui.TransferStrings
import transfer.ui.TransferScreenView
import wallet.api.services.ProfileRepository

/**
 * Presenter of the transfer screen opened by [TransferActivity]: a wallet-funded transfer is paid
 * only after the user confirms it, and the result screen gets the payment confirmation built by
 * [paymentFormFactory].
 */
class TransfersScreenPresenter(
    view: TransferScreenView?,
    private val transferParamsRepository: TransferScreenParams,
    operationRepository: OperationDetailsRepository,
    apiClient: () -> ApiClient,
    aliasCardRepository: AliasCardRepository,
    transferDirectionMapper: TransferEntityFactory,
    private val paymentFormFactory: PaymentFormFactory,
    state: TransferFormState,
    sendAnalytics: (event: AnalyticsEvent) -> Unit,
    accountProvider: AccountProvider,
    private val applicationConfig: RemoteConfigProvider,
    transferApiRepository: TransferApiRepository,
    sbpTransferApiRepository: SbpTransferApiRepository,
    private val profileApiRepository: ProfileRepository,
    resourceManager: TransferStrings,
    profiler: YooProfiler,
    currencyFormatter: MoneyFormatter,
    private val executors: Runners,
    private val prefs: AppPreferences
) : BaseTransfersScreenPresenter(
    view,
    transferParamsRepository,
    transferApiRepository,
    sbpTransferApiRepository,
    operationRepository,
    OperationUpdaterImpl(apiClient),
    aliasCardRepository,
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
     * Money leaving the wallet needs the user's confirmation; card and bank sources are confirmed
     * on their own side.
     */
    override fun isDirectPaymentAvailable(): Boolean {
        return state.getSelectedOption() !is TransferOptionWallet
    }

    override fun showPaymentResult(
        transferHistoryId: String?,
        isSuccess: Boolean,
        status: TransferStatus,
        operationTitle: String?
    ) {
        val isAddFunds = transferParamsRepository.isAddFunds
        val paymentConfirmation = paymentFormFactory.createPaymentConfirmation(state, isAddFunds, operationTitle)
        // Adding funds is an incoming operation of the wallet.
        onView {
            showOperationResult(transferHistoryId, paymentConfirmation, isSuccess, status, isAddFunds)
        }
        if (isSuccess) {
            updateSbpMe2MeState()
        }
        finishProcess()
    }

    /**
     * After a successful me-to-me transfer the agreement with the participant's bank is granted,
     * so later transfers from that bank need no new consent.
     */
    override fun updateSbpMe2MeState() {
        if (state.getSelectedOption() !is TransferOptionSbpMe2Me) return
        val bank = transferParamsRepository.participantSbpBank ?: return
        executors.backgroundRunner {
            sbpTransferApiRepository.postSbpMe2MeAgreements(bank.bankId, AgreementStateType.GRANTED)
        }
    }
}

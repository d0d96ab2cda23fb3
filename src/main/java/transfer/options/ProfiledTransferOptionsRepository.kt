/*
 * Loads a recipient's transfer options after a profiling check on the current account. Profiling
 * runs first and its outcome is reported as a THMProfiling analytics event. The API request then
 * runs in the same call and its result is wrapped with the recipient and a session string. Options
 * are fetched whether profiling succeeds or fails.
 */
package transfer.options

import account.AccountProvider
import analytics4.AnalyticsListener
import api.result.Outcome
import app.transfer.model.Recipient
import talterel.toAmountHints
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler

class ProfiledTransferOptionsRepository(
    private val profiler: YooProfiler,
    private val transferApiRepository: TransferApiRepository,
    private val analyticsSender: AnalyticsListener,
    private val accountProvider: AccountProvider,
) : TransferOptionsRepository {

    private fun handleFailure(
        status: String,
        recipient: Recipient,
    ): Outcome<TransferOptionsRepositoryResponse> {
        sendAnalytics(status)
        // On profiling failure the failure description, not a session id, is passed on and stored
        // as tmxSessionId in the response.
        return fetchTransferOptions(recipient, status)
    }

    private fun handleSuccess(
        sessionId: String,
        recipient: Recipient,
    ): Outcome<TransferOptionsRepositoryResponse> {
        sendAnalytics("THM_OK")
        return fetchTransferOptions(recipient, sessionId)
    }

    /**
     * An API failure passes its error through unchanged. On success sumHints become amount hints
     * and the given string is stored as tmxSessionId.
     */
    private fun fetchTransferOptions(
        recipient: Recipient,
        tmxSessionId: String,
    ): Outcome<TransferOptionsRepositoryResponse> =
        when (val transferOptionsResult = transferApiRepository.transferOptions(recipient = recipient)) {
            is Outcome.Success -> Outcome.Success(
                TransferOptionsRepositoryResponse(
                    transferOptionsResult.value.items,
                    transferOptionsResult.value.recipientInfo,
                    transferOptionsResult.value.referencedTransferInfo,
                    recipient,
                    transferOptionsResult.value.sumHints.toAmountHints(),
                    tmxSessionId,
                )
            )

            is Outcome.Failure -> Outcome.Failure(transferOptionsResult.error)
        }

    private fun sendAnalytics(status: String) {
        analyticsSender.onEvent(
            AnalyticsEvent("THMProfiling")
                .addParameter(
                    StringParameter("result", status)
                )
        )
    }

    /**
     * accountProvider.account must be set before this is called, or the !! throws
     * NullPointerException. Profiling always finishes before the options request is made.
     */
    override fun loadTransferOptions(
        recipient: Recipient,
    ): Outcome<TransferOptionsRepositoryResponse> =
        when (
            val result = profiler.profile(
                ProfileEventType.TRANSACTION_OTHER,
                accountProvider.account!!.accountInfo.id
            )
        ) {
            is YooProfiler.Result.Success -> handleSuccess(result.sessionId, recipient)
            is YooProfiler.Result.Fail -> handleFailure(result.description, recipient)
        }

}

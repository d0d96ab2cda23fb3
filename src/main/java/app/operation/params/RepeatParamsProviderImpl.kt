/*
 * Builds the parameters needed to repeat a past operation from its history record. It first loads
 * the operation details, then routes by them: operations where canRepeat holds take the mobile
 * path, pattern ids "p2p" and "4601" take the transfer path, and all others take the showcase
 * path. The mobile and showcase paths ask the payment API for repeat options; if one is
 * amount-editable they also fetch payment options and build a PaymentOperationParams, otherwise
 * they return a lighter mobile or showcase result. A Failure from any repository is returned
 * unchanged and stops the chain.
 */
package app.operation.params

import api.result.Outcome
import app.transfer.model.RecipientRepeatTransfer
import app.utils.extensions.canRepeat
import repositories.OperationDetailsRepository
import payment.options.profiling.PaymentOptionsProvider
import paymentoptions.AmountEditableRepeatPaymentOption
import paymentoptions.RepeatPaymentOption
import payments.api.dto.RepeatPaymentOptionsSuccessResponse
import payments.api.error.PaymentApiRepository
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationDetailsResponse
import ru.quasano.money.operationDetails.model.HistoryRecord
import ru.quasano.money.operationDetails.model.HistoryRecordOutgoingTransfer
import ru.quasano.money.payments.ShowcaseReferenceParcelable
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.transfers.api.model.RecipientType
import transfer.options.TransferOptionsRepository

internal class RepeatParamsProviderImpl(
    private val operationDetailsRepository: OperationDetailsRepository,
    private val paymentOptionsRepository: PaymentOptionsProvider,
    private val paymentApiRepository: PaymentApiRepository,
    private val transferOptionsRepository: TransferOptionsRepository
) : RepeatParamsProvider {

    override fun createRepeatParams(
        accountId: String,
        historyRecord: HistoryRecord
    ): Outcome<RepeatOperationParams> {
        // Details are looked up by account and the record's id; the details response is later
        // passed on as the Operation itself.
        val result = operationDetailsRepository.operationDetailsByOperationId(accountId, historyRecord.id)
        // Only outgoing transfer records carry a repeat token; for any other record it is null, so
        // the later API calls fall back to the operation id.
        val repeatToken =
            (historyRecord as? HistoryRecordOutgoingTransfer)?.repeatToken
        return result.handleRepeatResponse(repeatToken)
    }

    /**
     * A Failure from the details lookup is returned as is, so no repeat request is made.
     */
    private fun Outcome<OperationDetailsResponse>.handleRepeatResponse(
        repeatToken: String?
    ): Outcome<RepeatOperationParams> = when (this) {
        is Outcome.Success -> value.routeRepeatOperation(
            value.patternId,
            repeatToken
        )
        is Outcome.Failure -> this
    }

    /**
     * Shared end step of the mobile and showcase paths; repeatPaymentFormType is the literal
     * "mobile" or "showcase" chosen by the caller.
     */
    private fun buildPaymentParams(
        operation: Operation,
        repeatPaymentFormType: String,
        repeatPaymentParams: Map<String, String>,
        repeatPaymentOptions: List<RepeatPaymentOption>
    ): Outcome<RepeatOperationParams> {
        // The "scid" from the repeat parameters wins over the pattern id, e.g. no "scid" key and
        // patternId "123" gives scid 123.
        val scidValue: String = repeatPaymentParams["scid"] ?: operation.patternId
        // A value that is not a number does not throw here; the scid becomes 0 instead.
        val scidId = try {
            scidValue.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
        val reference = ShowcaseReference.Builder()
            .setScid(scidId)
            .setTitle(operation.title)
            .create()
        // The form's payload wraps the showcase reference built above, and its title matches the
        // reference title.
        val paymentForm = PaymentForm.Builder()
            .setPrimaryText(operation.title)
            .setType(repeatPaymentFormType)
            .setPayload(ShowcaseReferenceParcelable(reference))
            .create()

        // шаг 3. получаем способы оплаты
        val paymentOptionsResponse = paymentOptionsRepository.fetchPaymentOptions(repeatPaymentParams)
        // The same repeatPaymentParams that were sent to fetch payment options are stored in the
        // result.
        return when (paymentOptionsResponse) {
            is Outcome.Success -> {
                val paymentOperationParams = PaymentOperationParams(
                        operation.operationId,
                        repeatPaymentParams,
                        paymentOptionsResponse.value.paymentOptions,
                        repeatPaymentOptions,
                        paymentForm,
                        paymentOptionsResponse.value.tmxSessionId
                )
                Outcome.Success(paymentOperationParams)
            }
            is Outcome.Failure -> paymentOptionsResponse
        }
    }

    private fun repeatMobilePayment(
        operation: Operation,
        repeatToken: String?
    ): Outcome<RepeatOperationParams> {
        // шаг 2. проверяем поддержку повтора платежа
        val operationId = if(repeatToken.isNullOrEmpty()) operation.operationId else null
        // With a non-empty token the operation id is sent as null, so the query goes by token
        // alone; with a null or empty token the operation id is sent.
        val repeatPaymentOptionsResponse =
            paymentApiRepository.repeatPaymentOptions(operationId, repeatToken = repeatToken)
        return when (repeatPaymentOptionsResponse) {
            is Outcome.Success -> handleMobileRepeatResponse(operation, repeatPaymentOptionsResponse)
            is Outcome.Failure -> repeatPaymentOptionsResponse
        }
    }

    private fun handleMobileRepeatResponse(
        operation: Operation,
        repeatPaymentResponse: Outcome.Success<RepeatPaymentOptionsSuccessResponse>
    ): Outcome<RepeatOperationParams> {
        val repeatPaymentOptions = repeatPaymentResponse.value.items
        val repeatPaymentParams = repeatPaymentResponse.value.paymentParameters
        // At least one amount-editable option switches to the full payment build; otherwise the
        // operation's own paymentParameters are kept next to the server's options and parameters.
        return if (repeatPaymentOptions.containsRepeatOption()) {
            buildPaymentParams(operation, "mobile",
                repeatPaymentParams, repeatPaymentOptions)
        } else {
            val paymentRepeatParams = RepeatMobileOperationParams(operation.paymentParameters,
                repeatPaymentOptions, repeatPaymentParams)
            Outcome.Success<RepeatOperationParams>(paymentRepeatParams)
        }
    }

    /**
     * Same request as the mobile path; only the handling of a successful response differs.
     */
    private fun repeatShowcasePayment(
        operation: Operation,
        repeatToken: String?
    ): Outcome<RepeatOperationParams> {
        // шаг 2. проверяем поддержку повтора платежа
        val operationId = if(repeatToken.isNullOrEmpty()) operation.operationId else null
        val repeatPaymentOptionsResponse =
            paymentApiRepository.repeatPaymentOptions(operationId, repeatToken = repeatToken)
        return when(repeatPaymentOptionsResponse) {
            is Outcome.Success -> handleShowcaseRepeatResponse(operation, repeatPaymentOptionsResponse)
            is Outcome.Failure -> repeatPaymentOptionsResponse
        }
    }

    private fun handleShowcaseRepeatResponse(
        operation: Operation,
        repeatPaymentResponse: Outcome.Success<RepeatPaymentOptionsSuccessResponse>
    ): Outcome<RepeatOperationParams> {
        val repeatPaymentOptions = repeatPaymentResponse.value.items
        val repeatPaymentParams = repeatPaymentResponse.value.paymentParameters
        return if (repeatPaymentOptions.containsRepeatOption()) {
            buildPaymentParams(operation, "showcase",
                repeatPaymentParams, repeatPaymentOptions)
        } else {
            // Unlike the mobile result, the showcase result keeps the whole operation rather than
            // just its parameters.
            val paymentRepeatParams = RepeatShowcaseOperationParams(operation,
                repeatPaymentOptions, repeatPaymentParams)
            Outcome.Success<RepeatOperationParams>(paymentRepeatParams)
        }
    }

    private fun OperationDetailsResponse.routeRepeatOperation(
        patternId: String,
        repeatToken: String?
    ): Outcome<RepeatOperationParams> {
        // Order matters: canRepeat is checked first, so a "p2p" or "4601" operation where it holds
        // still takes the mobile path.
        return when {
            canRepeat -> repeatMobilePayment(this, repeatToken)
            // Only these two exact pattern ids count as transfers.
            patternId == "p2p" || patternId == "4601" -> repeatTransferOperation(this, repeatToken)
            else -> repeatShowcasePayment(this, repeatToken)
        }
    }

    /**
     * Transfer options are loaded only when a repeat token exists; without one, no call is made
     * and a Success with the operation, a null token and null transfer fields is returned.
     */
    private fun repeatTransferOperation(
        operation: Operation,
        repeatToken: String?
    ): Outcome<RepeatOperationParams> {
        val inProgressRepeatTransfer = if (!repeatToken.isNullOrEmpty()) {
            val recipientRepeatTransfer = RecipientRepeatTransfer(RecipientType.REPEAT_TRANSFER, repeatToken)
            // A Failure returns from the whole method at once, so no partial transfer result is
            // built.
            when (val transferOptionsResponse = transferOptionsRepository.loadTransferOptions(recipientRepeatTransfer)) {
                is Outcome.Success -> transferOptionsResponse.value
                is Outcome.Failure -> return transferOptionsResponse
            }
        } else null
        // Each field stays null when no token was present, since the in-progress transfer is then
        // null.
        val recipient = inProgressRepeatTransfer?.recipient
        val transferOptions = inProgressRepeatTransfer?.transferOptions
        val additionalData = inProgressRepeatTransfer?.recipientInfo
        val referencedTransferInfo = inProgressRepeatTransfer?.referencedTransferInfo
        val tmxSessionId = inProgressRepeatTransfer?.tmxSessionId
        val transferParams = RepeatTransferOperationParams(operation,
                recipient, repeatToken, transferOptions, additionalData, referencedTransferInfo, tmxSessionId)
        return Outcome.Success<RepeatOperationParams>(transferParams)
    }

    /**
     * True when at least one option is an AmountEditableRepeatPaymentOption; an empty list gives
     * false.
     */
    private fun List<RepeatPaymentOption>.containsRepeatOption(): Boolean {
        return this.filterIsInstance<AmountEditableRepeatPaymentOption>().isNotEmpty()
    }
}

/*
 * Talks to the auto-payment backend through ApiClient: each operation builds a request object,
 * executes it and turns the reply into an Outcome. Replies pass through handleResponse, which
 * hands successful ones to a per-call lambda and turns the others into an ErrorDataFailure that
 * carries the response's error. Exceptions thrown while executing or mapping are caught and
 * converted by ErrorMapper, so in those cases the public methods return a Failure rather than
 * throw.
 */
package ru.quasano.money.velviren.model

import api.error.ErrorDataFailure
import api.error.ErrorMapper
import money.Money
import network.converter.ApiClient
import api.result.Outcome
import api.result.StatusInfo
import ru.quasano.money.velviren.methods.AutoPaymentCreateResponse
import ru.quasano.money.velviren.methods.VelviRenGetResponse
import ru.quasano.money.velviren.methods.DeleteAutoPaymentResponse
import ru.quasano.money.velviren.methods.UpdateAutoPaymentResponse
import ru.quasano.money.core.errors.ErrorData

class ApiVelviRenRepo(private val apiClient: ApiClient) : AutoPaymentRepository {

    override fun getOperation(operationId: String?): Outcome<AutoPaymentList> {
        // A null or non-numeric id becomes a null operation, for example "42" gives 42 but "abc"
        // gives null, and the request is still sent.
        val operation = operationId?.toLongOrNull()
        val request = VelviRenGetResponse.GetVelviRenRequest(operation)
        return try {
            val response = apiClient.execute(request)
            handleResponse(response) { data ->
                val thresholdTemplates = data.thresholdVelviren
                    .map {
                        AutoPayment.Factory.createFromThreshold(it)
                    }
                val preApprovedTemplates = data.preApprovedVelviren
                    .map {
                        AutoPayment.Factory.createFromPreApproved(it)
                    }
                // Threshold entries always come before pre-approved ones, and order inside each
                // group follows the response.
                Outcome.Success(AutoPaymentList(thresholdTemplates + preApprovedTemplates))
            }
        } catch (e: Exception) {
            Outcome.Failure(ErrorDataFailure(ErrorMapper.toErrorData(e)))
        }
    }

    override fun deleteAutoPayment(deleteParams: AutoPaymentDeleteParams): Outcome<Unit> {
        val request = DeleteAutoPaymentResponse.DeleteAutoPaymentRequest(
            deleteParams.autopaymentId,
            deleteParams.type
        )
        return try {
            val response = apiClient.execute(request)
            // No reply data is needed here, so success alone yields Unit.
            handleResponse(response) { data ->
                Outcome.Success(Unit)
            }
        } catch (e: Exception) {
            Outcome.Failure(ErrorDataFailure(ErrorMapper.toErrorData(e)))
        }
    }

    override fun updateAutoPayment(updateParams: AutoPaymentParams): Outcome<Unit> {
        // The params' id is sent as the auto-payment id here, whereas createAutoPayment sends the
        // same field as a history record id.
        val request = UpdateAutoPaymentResponse.UpdateAutoPaymentRequest.Builder()
            .setAutopaymentId(updateParams.id)
            .setAmount(Money(updateParams.amount, updateParams.currency))
            .setElsaRoEnabled(updateParams.allowLinkedBankCards)
            .setProcessDay(updateParams.paymentDayOfMonth)
            .build()
        return try {
            val response = apiClient.execute(request)
            handleResponse(response) { data ->
                Outcome.Success(Unit)
            }
        } catch (e: Exception) {
            Outcome.Failure(ErrorDataFailure(ErrorMapper.toErrorData(e)))
        }
    }

    override fun createAutoPayment(creationParams: AutoPaymentParams): Outcome<AutoPaymentCreationResult> {
        val request = AutoPaymentCreateResponse.CreatePreApprovedAutoPaymentRequest.Builder()
            .setHistoryRecordId(creationParams.id)
            .setAmount(Money(creationParams.amount, creationParams.currency))
            .setElsaRoEnabled(creationParams.allowLinkedBankCards)
            .setProcessDay(creationParams.paymentDayOfMonth)
            .build()
        return try {
            val response = apiClient.execute(request)
            handleResponse(response) { data ->
                Outcome.Success(AutoPaymentCreationResult(data.autopaymentId))
            }
        } catch (e: Exception) {
            Outcome.Failure(ErrorDataFailure(ErrorMapper.toErrorData(e)))
        }
    }

    private fun <T : StatusInfo, R> handleResponse(
        response: T,
        onSuccess: (T) -> Outcome<R>,
    ): Outcome<R> {
        // T is bound to StatusInfo so that isSuccess and error can be read on every response type,
        // and onSuccess is skipped entirely for failed replies.
        return if (response.isSuccess) {
            onSuccess(response)
        } else {
            Outcome.Failure(ErrorDataFailure(ErrorData(response.error)))
        }
    }
}

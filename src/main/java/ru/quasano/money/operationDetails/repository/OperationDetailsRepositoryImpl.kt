/*
 * Fetches operation data from the wallet API and turns each reply into an Outcome. Payment orders
 * and operation details use a service taken fresh from the provider lambda on every call. Lookup
 * by operation id runs a task synchronously instead. Operation details go through
 * executeWithRetry, which repeats the whole request while the mapped failure carries a retryAfter
 * value.
 */
package ru.quasano.money.operationDetails.repository

import app.operationdetails.OperationDetailsErrorResponse
import app.operationdetails.OperationDetailsRequest
import app.operationdetails.OperationDetailsSuccessResponse
import app.operationdetails.OperationPaymentOrderRequest
import app.common.DefaultSharedComponent
import api.error.TechnicalFailure
import app.utils.extensions.toFailure
import api.result.Outcome
import repositories.OperationDetailsRepository
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.model.OperationDetailsResponse
import ru.quasano.money.operationDetails.model.ErrorType
import ru.quasano.money.operationDetails.model.HistoryRecord
import service.OperationDetailsService
import app.tasks.OperationDetailsByIdTask
import app.datetime.format.SleepUtils
import app.operation.error2.EmptyResult
import app.operation.error2.PaymentOrderSuccess
import app.operation.error2.WalletApiFailure
import app.operation.error2.toWalletApiFailure

/**
 * @see [OperationDetailsRepository]
 */
class OperationDetailsRepositoryImpl(private val service: () -> OperationDetailsService) : OperationDetailsRepository {

    override fun getPaymentOrder(historyRecordId: String): Outcome<ByteArray> {
        return execute {
            // EmptyResult becomes a generic TechnicalFailure, so callers cannot tell it apart from
            // other technical errors.
            val result = service.invoke().paymentOrder(OperationPaymentOrderRequest(historyRecordId))
            when (result) {
                is PaymentOrderSuccess -> Outcome.Success(result.byteArray)
                is EmptyResult -> Outcome.Failure(TechnicalFailure())
            }
        }
    }

    override fun operationDetailsByOperationId(
        accountId: String,
        operationId: String
    ): Outcome<OperationDetailsResponse> {
        return execute {
            // The task runs on the calling thread inside apply, so isSuccessful and result are
            // read only after run returns.
            val task = OperationDetailsByIdTask(accountId, operationId).apply { run() }
            if (task.isSuccessful) {
                // A successful task with a null result still becomes a failure rather than a
                // Success holding null.
                task.result?.let {
                    Outcome.Success(it)
                } ?: Outcome.Failure(
                    TechnicalFailure("Got null response for operationDetailsByOperationId")
                )
            } else {
                Outcome.Failure(task.error.toFailure())
            }
        }
    }

    override fun getOperationDetails(accountId: String?, operationId: String?, amount: String?): Outcome<HistoryRecord> {
        return executeWithRetry {
            val response = service.invoke().operationDetails(
                OperationDetailsRequest(accountId, operationId, amount)
            )
            when (response) {
                is OperationDetailsSuccessResponse -> Outcome.Success(response.historyRecord)
                is OperationDetailsErrorResponse -> {
                    val apiError = response.error
                    // Illegal parameters map to DefaultSharedComponent. Every other API error goes
                    // through toWalletApiFailure, which is the only kind of failure
                    // executeWithRetry can retry.
                    if (apiError.type == ErrorType.ILLEGAL_PARAMETERS) {
                        Outcome.Failure(DefaultSharedComponent)
                    } else {
                        Outcome.Failure(apiError.toWalletApiFailure())
                    }
                }
            }
        }
    }

    /**
     * Repeats [block] up to 5 times while it fails with a [WalletApiFailure]
     * that asks to wait, sleeping for the requested time before each retry.
     */
    private fun <T> executeWithRetry(block: () -> Outcome<T>): Outcome<T> {
        return execute {
            var result = block.invoke()
            // The first call happens before the loop, so block can run up to six times: once here
            // and once after each of five sleeps. Example: three replies with retryAfter 2
            // followed by a success give three sleeps of 2 and four calls, returning at the fourth
            // pass.
            repeat(5) {
                if (result !is Outcome.Failure) {
                    return@execute result
                }
                // Any other failure type, or a WalletApiFailure without retryAfter, is returned at
                // once without sleeping.
                val error = result.error as? WalletApiFailure ?: return@execute result
                val retryTime = error.retryAfter ?: return@execute result
                SleepUtils.sleep(retryTime.toLong())
                result = block.invoke()
            }
            // Reached only after five retries. This last result is returned whatever it is, even
            // if it again asks to wait.
            result
        }
    }
}

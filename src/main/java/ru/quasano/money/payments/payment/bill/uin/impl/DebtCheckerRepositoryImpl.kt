/*
 * Wraps DebtCheckerApi calls in Outcome results, running each through executeWith on the injected
 * dispatcher. loadUin starts a charge lookup for one UIN and returns the request id from the
 * response. loadChargesByRequestId polls the charges endpoint recursively until it gets a final
 * answer or runs out of attempts. loadShowcaseByPaymentParams is a single request that does not
 * depend on the other two.
 */
package ru.quasano.money.payments.payment.bill.uin.impl

import showcase5.ArgumentsErrors
import api.error.TechnicalFailure
import api.result.Outcome
import bill.uin.interactor.DebtCheckerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import ru.quasano.money.client.api.errors.exception.executeWith
import ru.quasano.money.payments.payment.api.model.ChargeResponse
import ru.quasano.money.payments.payment.api.model.GetChargesByUinRequest
import ru.quasano.money.payments.payment.api.model.GetShowcaseByPaymentParamsRequest
import ru.quasano.money.payments.payment.api.model.ShowcaseGetByPaymentParametersResponse
import ru.quasano.money.payments.payment.api.model.StartGetChargeByUinRequest
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ArgumentsParametersErrorResponse
import app.payments.api.DebtCheckerApi

/**
 * getInstanceId is a function, so loadUin reads a fresh instance id on each call.
 */
class DebtCheckerRepositoryImpl(
    private val getInstanceId: () -> String,
    private val debtCheckerChargesApi: DebtCheckerApi,
    private val dispatcher: CoroutineDispatcher
) : DebtCheckerRepository {
    override suspend fun loadShowcaseByPaymentParams(
        kbk: String,
        checkingAccount: String,
        treasuryAccount: String,
        bik: String,
        processType: GetShowcaseByPaymentParamsRequest.ProcessType
    ): Outcome<ShowcaseGetByPaymentParametersResponse> {
        return executeWith(dispatcher) {
            val response = debtCheckerChargesApi.getShowcaseByPaymentParams(
                GetShowcaseByPaymentParamsRequest(
                    kbk = kbk,
                    checkingAccount = checkingAccount,
                    treasuryAccount = treasuryAccount,
                    bik = bik,
                    processType = processType
                )
            )
            // The details of any error response are dropped, and it becomes a plain
            // TechnicalFailure.
            response.fold(
                { result, _ -> Outcome.Success(result) },
                { Outcome.Failure(TechnicalFailure()) }
            )
        }
    }

    /**
     * retries is the number of requests still allowed. With 3, up to three requests are sent, and
     * a third pending response returns failure.
     */
    override suspend fun loadChargesByRequestId(uin: String, retries: Int): Outcome<List<ChargeResponse>> {
        // Reaching zero ends polling without another network call.
        if (retries == 0) {
            return Outcome.Failure(TechnicalFailure())
        }
        return executeWith(dispatcher) {
            val response = debtCheckerChargesApi.getChargeByUin(
                GetChargesByUinRequest(uin)
            )
            // foldSuspend is used because the pending branch has to suspend for delay and the
            // recursive call.
            response.foldSuspend(
                { chargesResponse, _ -> Outcome.Success(chargesResponse.items) },
                { Outcome.Failure(TechnicalFailure()) },
                { body ->
                    // Still processing on the server: wait as asked and poll again with one attempt less
                    delay((body.retryAfter ?: 0).toLong())
                    // Each level nests inside the previous executeWith, so depth grows by one per
                    // pending response.
                    loadChargesByRequestId(uin, retries - 1)
                }
            )
        }
    }

    override suspend fun loadUin(uin: String): Outcome<String> {
        return executeWith(dispatcher) {
            // The API accepts a list of UINs, and this sends exactly one.
            val result = debtCheckerChargesApi.startGetChargeByUin(getInstanceId(), StartGetChargeByUinRequest(listOf(uin)))
            result.fold(
                { body, _ -> Outcome.Success(body.requestId) },
                { error -> mapApiError(error) }
            )
        }
    }

    /**
     * Only ArgumentsParametersErrorResponse maps to ArgumentsErrors, and every other error body
     * becomes TechnicalFailure.
     */
    private fun mapApiError(error: ApiErrorBodyResponse): Outcome.Failure {
        return when (error) {
            is ArgumentsParametersErrorResponse -> Outcome.Failure(ArgumentsErrors)
            else -> Outcome.Failure(TechnicalFailure())
        }
    }
}

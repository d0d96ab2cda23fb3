/*
 * Repository for currency exchange that turns three API calls into Outcome values: loading rates,
 * initiating an exchange and executing it. Each method builds a request and sends it through the
 * api factory inside execute. It maps the success response to Outcome.Success and the error
 * response to Outcome.Failure through the error mapper. Executing an exchange also retries while
 * the server answers with a processing failure carrying retryAfter, and it sleeps on the calling
 * thread between tries.
 */
package ru.quasano.money.renreMex.model.repository

import api.factory.OperationApiFactory
import app.currencyaccount.errors.ErrorMapper
import currency.accounts.model.ExecuteErrorResponse
import currency.accounts.model.ExecuteRequest
import currency.accounts.model.ExecuteSuccessResponse
import currency.accounts.model.InitErrorResponse
import currency.accounts.model.InitRequest
import currency.accounts.model.InitSuccessResponse
import currency.accounts.model.RatesErrorResponse
import currency.accounts.model.RatesRequest
import currency.accounts.model.RatesSuccessResponse
import currency.account.model.CurrencyAccountProcessingRequestFailure
import currency.account.model.ExchangeRate
import repository.CurrencyExchangeRepository
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.renreMex.model.ExchangeAction

class CurrencyExchangeRepositoryImpl(
    private val currencyExchangeApi: OperationApiFactory,
    private val errorHandler: ErrorMapper
) : CurrencyExchangeRepository {

    override fun initExchange(
        amount: Amount,
        exchangeCurrency: YmCurrency,
        action: ExchangeAction,
        tmxSessionId: String
    ): Outcome<CurrencyExchangeDetailsEntity> {
        return execute {
            val response = currencyExchangeApi.createTransferApi(
                InitRequest(amount, exchangeCurrency, action, tmxSessionId)
            )
            // The success branch copies both amounts, the operation id and the rate into the
            // details; executeExchange takes an operation id such as this one.
            when (response) {
                is InitSuccessResponse -> Outcome.Success(
                    CurrencyExchangeDetailsEntity(
                        response.sourceAmount.value,
                        response.sourceAmount.currencyCode,
                        response.targetAmount.value,
                        response.targetAmount.currencyCode,
                        response.operationId,
                        response.rate
                    )
                )
                is InitErrorResponse -> Outcome.Failure(errorHandler.mapError(response.error))
            }
        }
    }

    override fun loadRates(
        source: YmCurrency,
        target: YmCurrency?
    ): Outcome<List<ExchangeRate>> {
        return execute {
            // A null target is passed on as a null currency code.
            val response = currencyExchangeApi.createWalletApi(
                RatesRequest(source.currencyCode, target?.currencyCode)
            )
            when (response) {
                is RatesSuccessResponse -> Outcome.Success(response.rates)
                is RatesErrorResponse -> Outcome.Failure(errorHandler.mapError(response.error))
            }
        }
    }

    override fun executeExchange(
        operationId: String
    ): Outcome<String> {
        // Only this call retries, and the block is rerun whole, so each retry sends a fresh
        // request with the same operationId.
        return executeWithRetry({
            val response = currencyExchangeApi.createLimitApi(
                ExecuteRequest(operationId)
            )
            when (response) {
                is ExecuteSuccessResponse -> Outcome.Success(response.currencyExchangeId)
                is ExecuteErrorResponse -> Outcome.Failure(errorHandler.mapError(response.error))
            }
        })
    }

    /**
     * Reruns the whole block while it fails with a CurrencyAccountProcessingRequestFailure carrying
     * retryAfter, up to MAX_RETRY_NUMBER retries after the first try, so at most six calls; any
     * other failure or success is returned as is.
     */
    private fun <T> executeWithRetry(
        block: () -> Outcome<T>,
        retryNumber: Int = 0
    ): Outcome<T> {
        return execute {
            val result = block()
            if (result is Outcome.Failure) {
                // Failures of any other error type, or without retryAfter, end the loop at once.
                val retryAfter = (result.error as? CurrencyAccountProcessingRequestFailure)?.retryAfter
                if (retryAfter != null && retryNumber < MAX_RETRY_NUMBER) {
                    try {
                        // This blocks the calling thread for retryAfter milliseconds, so callers
                        // wait through every pause.
                        Thread.sleep(retryAfter.toLong())
                    } catch (e: InterruptedException) {
                        // an interrupted pause keeps the interrupt and returns the last failure
                        Thread.currentThread().interrupt()
                        return@execute result
                    }
                    // Example with retryAfter 500: two processing failures followed by a success
                    // give three calls and about one second of sleep, while six failures in a row
                    // return the sixth failure.
                    return@execute executeWithRetry(block, retryNumber + 1)
                }
            }
            result
        }
    }

    companion object {
        /**
         * This caps retryNumber, so the recursion depth and the total sleep stay bounded at five
         * pauses.
         */
        private const val MAX_RETRY_NUMBER = 5
    }
}

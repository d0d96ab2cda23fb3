/*
 * Implements AuthGateway on top of IdentificationApi for a pre-identification flow with four
 * calls: init, appending data, appending an address and accepting an auth callback. Every call
 * passes its API result through toValidResponse. A successful response whose process is an error
 * either becomes a failure or, after a wait, repeats the same public call. Because the repeated
 * call goes through toValidResponse again, retries continue for as long as each answer carries a
 * retryAfter value.
 */
package ru.quasano.money.zaltaFen.identification.repository

import kotlinx.coroutines.delay
import api.error.TechnicalFailure
import app.errors.AuthGateway
import api.result.Outcome
import zaltafen.preidentification.AppendAddressRequest
import zaltafen.preidentification.SberPreIdentificationAcceptRequest
import zaltafen.preidentification.SberPreIdentificationAdditionalAddress
import zaltafen.preidentification.SberPreIdentificationProcessError
import zaltafen.preidentification.SberPreIdentificationResponse
import app.identification.api.IdentificationApi

class ZaltaFenIdentificationRepositoryImpl(
    private val sberApi: IdentificationApi
) : AuthGateway {

    /**
     * onRetry captures data, so a retry sends the same map again.
     */
    override suspend fun authorizeWithData(data: Map<String, String>): Outcome<SberPreIdentificationResponse> {
        return toValidResponse(
            response = sberApi.appendAdditionalData(data),
            onRetry = { authorizeWithData(data) }
        )
    }

    /**
     * The three callback values go into one accept request, and a retry resends them unchanged.
     */
    override suspend fun handleAuthCallback(
        state: String,
        code: String,
        error: String,
    ): Outcome<SberPreIdentificationResponse> {
        return toValidResponse(
            response = sberApi.accept(
                SberPreIdentificationAcceptRequest(
                    state = state,
                    code = code,
                    error = error,
                )
            ),
            onRetry = { handleAuthCallback(state, code, error) }
        )
    }

    override suspend fun authorizeWithAddress(
        address: SberPreIdentificationAdditionalAddress
    ): Outcome<SberPreIdentificationResponse> {
        return toValidResponse(
            response = sberApi.appendAddress(AppendAddressRequest(address)),
            onRetry = { authorizeWithAddress(address) }
        )
    }

    override suspend fun init(): Outcome<SberPreIdentificationResponse> {
        return toValidResponse(
            response = sberApi.init(),
            onRetry = { init() }
        )
    }

    // A process error with retryAfter is retried after that delay; without it, it becomes a technical failure.
    private suspend fun toValidResponse(
        response: Outcome<SberPreIdentificationResponse>,
        onRetry: suspend () -> Outcome<SberPreIdentificationResponse>
    ): Outcome<SberPreIdentificationResponse> =
        when (response) {
            is Outcome.Success -> {
                // Only the process field decides the outcome; any other process type returns the
                // successful response as it is.
                when (val process = response.value.process) {
                    is SberPreIdentificationProcessError -> {
                        when (val retryAfter = process.error.retryAfter) {
                            // The error description becomes the message of the technical failure.
                            null -> Outcome.Failure(TechnicalFailure(process.error.description))
                            else -> {
                                // delay takes milliseconds, so a retryAfter of 3000 waits three
                                // seconds before the call is repeated.
                                delay(retryAfter.toLong())
                                onRetry()
                            }
                        }
                    }
                    else -> response
                }
            }
            else -> response
        }
}

/*
 * Works out a card's Google Pay tokenization state and requests its payment cryptogram by
 * combining on-device wallet data from the `TapAndPayProvider` with calls to the
 * `CardGooglePayApi`. `loadCard` chains the active wallet id and the stable hardware id into a
 * cryptogram request. `loadCardState` first checks Google Pay availability and fetches the active
 * wallet id. It then gets the card's token references for that wallet from the API and asks the
 * provider for each token's status. Finally it reduces those results to one state or one failure.
 * Any failed step short-circuits, and its error is returned to the caller.
 */
package ru.quasano.money.cards.repository

import app.cards.googlepay.CardGooglePayApi
import cards.issuing.CardDetailsService
import cards.issuing.TapAndPayProvider
import googlePayCryptogram.CardGooglePayCryptogramRequest
import googlePayCryptogram.CardGooglePayCryptogramResponse
import googlePayCryptogram.CardGooglePayTokenReferencesResponse
import app.logging.AppLogger
import cards.mapping.toTokenState
import app.cards.googlepay2.CardGooglePayTokenizationState
import api.result.Outcome
import api.cards.NoGooglePlayServicesFailure
import api.cards.TokenNotFoundFailure

internal class CardGooglePayTokenizationRepositoryImpl(
    private val cardGooglePayTokenizationApi: CardGooglePayApi,
    private val provisioningRepository: TapAndPayProvider
) : CardDetailsService {

    override suspend fun loadCard(cardId: String): Outcome<CardGooglePayCryptogramResponse> {
        AppLogger.debug(TAG, "Try get card cryptogram")
        // Each step runs only after the previous one succeeded. A failed wallet or hardware-id
        // lookup is returned unchanged, so the API is never called without both ids.
        return when (val walletIdResult = provisioningRepository.getActiveWalletId()) {
            is Outcome.Success -> {
                val walletId = walletIdResult.value
                when (val hardwareIdResult = provisioningRepository.getStableHardwareId()) {
                    is Outcome.Success -> {
                        val stableHardwareId = hardwareIdResult.value
                        AppLogger.debug(
                            TAG, "Request cryptogram form walletId = $walletId and stableHardwareId = $stableHardwareId"
                        )
                        val cryptogramRequest = CardGooglePayCryptogramRequest(
                            walletId,
                            stableHardwareId
                        )
                        // The API outcome, success or failure, is returned as is.
                        cardGooglePayTokenizationApi.createCryptogram(cardId, cryptogramRequest)
                    }
                    is Outcome.Failure -> hardwareIdResult
                }
            }
            is Outcome.Failure -> walletIdResult
        }
    }

    override suspend fun loadCardState(cardId: String): Outcome<CardGooglePayTokenizationState> {
        AppLogger.debug(TAG, "Try get tokenize card state")
        // Availability is checked first, so a device without Google Play services gets
        // `NoGooglePlayServicesFailure` without any wallet call.
        return if (!provisioningRepository.isGooglePayAvailable()) {
            AppLogger.debug(TAG, "Google Play services is not available on device. Can't tokenize card.")
            Outcome.Failure(NoGooglePlayServicesFailure())
        } else {
            AppLogger.debug(TAG, "Google Play services is available on device. Request active google pay wallet.")
            when (val result = provisioningRepository.getActiveWalletId()) {
                is Outcome.Success -> {
                    AppLogger.debug(TAG, "Got success active google pay wallet result")
                    requestTokenReferences(cardId, result)
                }
                is Outcome.Failure -> {
                    AppLogger.debug(TAG, "Got fail during request google pay active wallet")
                    // The error is rewrapped in a new `Failure` so the result matches the
                    // tokenization-state type.
                    Outcome.Failure(result.error)
                }
            }
        }
    }

    /**
     * Receives the already successful wallet result and asks the API for the card's token
     * references in that wallet. An API failure keeps its error, while a success goes on to
     * per-token status checks.
     */
    private suspend fun requestTokenReferences(
        cardId: String,
        walletIdResponse: Outcome.Success<String>
    ): Outcome<CardGooglePayTokenizationState> {
        AppLogger.debug(TAG, "Request token references for active wallet")
        with(cardGooglePayTokenizationApi.getTokenReferences(cardId, walletIdResponse.value)) {
            return when (this) {
                is Outcome.Success -> {
                    AppLogger.debug(TAG, "Got success response, start token references processing")
                    processTokenReferencesSuccessResponse(this)
                }
                is Outcome.Failure -> {
                    AppLogger.debug(TAG, "Got fail response. Failure = $error")
                    Outcome.Failure(error)
                }
            }
        }
    }

    private suspend fun processTokenReferencesSuccessResponse(
        tokenReferencesResponse: Outcome.Success<CardGooglePayTokenReferencesResponse>
    ): Outcome<CardGooglePayTokenizationState> {
        val tokens = tokenReferencesResponse.value.tokenReferences
        // An empty list means the card has no tokens in this wallet. It is reported as
        // `Untokenized` without querying any token status.
        if (tokens.isEmpty()) {
            AppLogger.debug(TAG, "Tokens array is empty")
            return Outcome.Success(CardGooglePayTokenizationState.Untokenized)
        } else {
            AppLogger.debug(TAG, "Tokens array is not empty. Start checking array.")
            // Statuses are fetched one by one in list order, so the "first" picks below follow the
            // order of `tokenReferences`.
            val checkTokensStatus = tokens.map { token ->
                AppLogger.debug(TAG, "Check status token=$token")
                // A token without a service provider maps to null. It therefore lands in neither
                // `activeTokens` nor `failureTokens` and does not affect the result.
                token.tokenServiceProvider
                    ?.let { provider ->
                        when (
                            val tokenStatusResult = provisioningRepository.getTokenStatus(
                                tsp = provider.libValue,
                                tokenId = token.tokenIdentifier
                            )
                        ) {
                            is Outcome.Success -> {
                                val cardState = tokenStatusResult.value.toTokenState()
                                AppLogger.debug(TAG, "Got sucess response. State = $cardState")
                                Outcome.Success(cardState)
                            }
                            is Outcome.Failure -> {
                                val failure = tokenStatusResult.error
                                AppLogger.debug(TAG, "Got fail response. Failure = $failure")
                                Outcome.Failure(failure)
                            }
                        }
                    }
            }
            val activeTokens = checkTokensStatus.filterIsInstance<Outcome.Success<CardGooglePayTokenizationState>>()
            // `TokenNotFoundFailure` is dropped here, so a token the provider does not know counts
            // the same as having no token at all.
            val failureTokens = checkTokensStatus.filterIsInstance<Outcome.Failure>()
                .filter { failure -> failure.error !is TokenNotFoundFailure }

            AppLogger.debug(TAG, "ActiveTokens array size = ${activeTokens.size}")
            AppLogger.debug(TAG, "activeTokens = $activeTokens")
            AppLogger.debug(TAG, "FailureTokens array size (without TokenNotFoundFailure) = ${failureTokens.size}")
            AppLogger.debug(TAG, "failureTokens = $failureTokens")
            // Example with three tokens: the first is not found, the second fails with another
            // error, and the third returns a state. `activeTokens` has one entry, so that state
            // wins over the failure. If the third were also not found, the second's error would be
            // returned. If all three were not found, the card is `Untokenized`.
            return when {
                activeTokens.isEmpty() && failureTokens.isEmpty() -> {
                    AppLogger.debug(TAG, "activeTokens and failureTokens is empty. Card can be tokenized.")
                    Outcome.Success(CardGooglePayTokenizationState.Untokenized)
                }
                activeTokens.isNotEmpty() -> {
                    AppLogger.debug(TAG, "activeTokens is not empty. Get first active token.")
                    // Only the first successful state is returned. States from later tokens are
                    // discarded even when they differ.
                    Outcome.Success(activeTokens.first().value)
                }
                else -> {
                    AppLogger.debug(TAG, "failureTokens is not empty. Get first failure.")
                    // Reached only when there are no successes and at least one failure other than
                    // `TokenNotFoundFailure`, so `first()` cannot be called on an empty list.
                    Outcome.Failure(failureTokens.first().error)
                }
            }
        }
    }

    companion object {
        private const val TAG = "TokenizeRepo"
    }
}

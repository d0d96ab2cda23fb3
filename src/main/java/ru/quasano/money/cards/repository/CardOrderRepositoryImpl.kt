/*
 * Adapts the card issuance, cards and profiler services to the CardIssuingService contract and
 * turns their raw outcomes into order states, option results and card info. An order is placed in
 * two steps: issueOrder creates a requisition tagged with a profiler session id, and
 * issueCardByRequest confirms it by id. Confirmation is polled through tryToConfirmOrder, which
 * sleeps between attempts while the server reports the request as still processing. Failures from
 * the underlying services are handed back unchanged, except for an empty card list or exhausted
 * retries, which both become a TechnicalFailure.
 */
package ru.quasano.money.cards.repository

import account.AccountProvider
import api.cards.CardsService
import api.error.TechnicalFailure
import api.result.Outcome
import app.cards.designsettings.CardIssueResult
import app.landaza.model.toCardInfo
import card.issuance.CardIssuanceApi
import card.order.CardOrderState
import cards.issuance.model.CreateRequisitionRequest
import cards.issuance.model.IssuanceRequestResult
import cards.issuance.model.IssuanceRequestResultProcessingRequestResponse
import cards.issuance.model.RecommendationsResponse
import cards.issuance.model.RequestedPackage
import cards.issuing.CardIssuingService
import cards.issuing.toIssueRequest
import kotlinx.coroutines.delay
import ru.quasano.money.cards.landaZa.domain.CardInfo
import ru.quasano.money.cards.order.coordinator.domain.OrderData
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler

internal class CardOrderRepositoryImpl(
    private val cardIssuanceApi: CardIssuanceApi,
    private val profiler: YooProfiler,
    private val accountProvider: AccountProvider,
    private val cardsApiService: CardsService
) : CardIssuingService {

    override suspend fun getCardOptions(
        media: ru.quasano.money.cards.api.model.YmCardType,
        availability: Boolean?,
        presetParameters: ru.quasano.money.cards.order.coordinator.domain.IssueParameters?
    ): app.cards.designsettings.CardIssueResult {
        val response = cardIssuanceApi.getOptions(
            cardType = media,
            checkPossibility = availability
        )

        // presetParameters is passed through untouched into both the success and the failure
        // result, so callers get their preset back whatever the outcome.
        return when (response) {
            is Outcome.Success -> {
                CardIssueResult.Result(response.value.options, presetParameters)
            }
            is Outcome.Failure -> {
                CardIssueResult.Fail(response.error, presetParameters)
            }
        }
    }

    override suspend fun issueOrder(
        orderData: OrderData,
        multicurrencyPackageAdded: Boolean,
        additionalAccounts: List<String>?
    ): Outcome<CardOrderState> {

        // The list stays empty unless the multicurrency flag is set; a null additionalAccounts
        // still adds the package, with an empty account list.
        val requestedPackages = mutableListOf<RequestedPackage>()

        if (multicurrencyPackageAdded) {
            requestedPackages.add(
                RequestedPackage.RequestedMultiCurrencyPackage(additionalAccounts ?: listOf())
            )
        }

        // profileSessionId runs synchronously here, so it must succeed in producing a string
        // before the request is sent.
        val request = CreateRequisitionRequest(
            optionId = orderData.optionId,
            tmxSessionId = profileSessionId(),
            packages = requestedPackages
        )

        val response = cardIssuanceApi.createRequest(request)
        return when (response) {
            is Outcome.Success -> {
                Outcome.Success(response.value.toIssueRequest(orderData))
            }
            is Outcome.Failure -> {
                response
            }
        }
    }

    override suspend fun issueCardByRequest(
        orderData: OrderData,
        issuanceRequestId: String
    ): Outcome<CardOrderState> {
        // This does not return after one call; it may suspend through several delayed confirmation
        // attempts before producing an outcome.
        val response = tryToConfirmOrderWithDefaults(issuanceRequestId)

        return when (response) {
            is Outcome.Success -> {
                Outcome.Success(response.value.toIssueRequest(orderData))
            }
            is Outcome.Failure -> {
                response
            }
        }
    }

    override suspend fun getIssuanceStatus(issuanceRequestId: String): Outcome<RecommendationsResponse> {
        return cardIssuanceApi.getRecommendations(issuanceRequestId)
    }

    override suspend fun getCardInfo(cardId: String): Outcome<CardInfo> {
        val cardInfoResponse = cardsApiService.getCards(
            ids = listOf(cardId),
        )
        return when (cardInfoResponse) {
            is Outcome.Success -> {
                val cards = cardInfoResponse.value.cards
                // Only one id is requested, so only the first returned card is used; an empty list
                // is reported as a TechnicalFailure instead of a missing card.
                if (cards.isNotEmpty()) {
                    Outcome.Success(cards.first().toCardInfo())
                } else {
                    Outcome.Failure(TechnicalFailure())
                }
            }
            is Outcome.Failure -> {
                Outcome.Failure(cardInfoResponse.error)
            }
        }
    }

    private suspend fun tryToConfirmOrderWithDefaults(issuanceRequestId: String): Outcome<IssuanceRequestResult> {
        return tryToConfirmOrder(issuanceRequestId)
    }

    private suspend fun tryToConfirmOrder(
        issuanceRequestId: String,
        retryCount: Int = 5
    ): Outcome<IssuanceRequestResult> {
        // With the default retryCount of 5 this makes at most 6 confirm calls; a failure or any
        // non-processing result returns at once, and only a processing response leads to another
        // attempt.
        repeat(retryCount + 1) {
            val confirmResponse = cardIssuanceApi.confirmRequest(issuanceRequestId)
            val result = when (confirmResponse) {
                is Outcome.Success -> {
                    modifyConfirmationResult(confirmResponse)
                }
                is Outcome.Failure -> confirmResponse
            }
            // null comes only from a processing response, after its delay has already run, so the
            // next loop pass is the retry.
            if (result != null) {
                return result
            }
        }
        // Reached only after every attempt came back as processing; the delay still ran after the
        // last one before giving up.
        return Outcome.Failure(TechnicalFailure())
    }

    // A still-processing request waits for the suggested delay and returns null to ask for another attempt
    private suspend fun modifyConfirmationResult(confirmResponse: Outcome.Success<IssuanceRequestResult>): Outcome<IssuanceRequestResult>? {

        return when (val res = confirmResponse.value) {
            is IssuanceRequestResultProcessingRequestResponse -> {
                // delay takes milliseconds, so retryAfter is treated as a millisecond count, e.g.
                // 2000 pauses for two seconds.
                delay(res.retryAfter.toLong())
                null
            }
            else -> {
                confirmResponse
            }
        }
    }

    private fun profileSessionId(): String {
        // The profile is taken for the current account's passport uid; accountProvider.account
        // must be non-null or the !! throws before any request is built.
        return when (val result = profiler.profile(ProfileEventType.DETAILS_CHANGE, accountProvider.account!!.passportUid.value.toString())) {
            is YooProfiler.Result.Success -> {
                return result.sessionId
            }

            is YooProfiler.Result.Fail -> {
                return result.description
            }
        }
    }
}

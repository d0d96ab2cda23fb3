/*
 * Turns the outcomes of a finished card order into `CardTokenizationAction` values for the
 * tokenization screen. `toAction` is the entry point for a card-issue result. It reads the
 * tokenization state and card info first, then chooses success or failure from the recommendations
 * outcome, and `buildSuccessAction` also checks the success page text. Failures here are absorbed
 * rather than passed on: a failed tokenization state becomes `Pending` and failed card info
 * becomes null. The cryptogram and tokenization-state responses are mapped on their own by the
 * remaining public functions, and the object keeps no state.
 */
package cards.finish

import api.error.TechnicalFailure2
import api.result.Outcome
import app.cards.issue.CardIssueResultResponse
import app.cards.issue.CardTokenizationInfo
import app.cards.issue.RecommendationsInfo
import app.cards.issuance.containsContactCustomerService
import app.cards.googlepay2.CardGooglePayTokenizationState
import app.recommendation.model.RecommendationViewEntity
import cards.issuance.model.RecommendationsResponse
import cards.tokenization.CardTokenizationAction
import googlePayCryptogram.CardGooglePayCryptogramResponse
import ru.quasano.money.cards.landaZa.domain.CardInfo

object FinishCardOrderMappers {

    /**
     * A successful recommendations response still yields `FinishDataFailure` unless the success
     * page has both a non-blank title and a non-blank description. Tokenization info and card info
     * are passed through unchanged in either case.
     */
    fun buildSuccessAction(
        recommendationsResponse: Outcome.Success<RecommendationsResponse>,
        tokenizationInfo: CardTokenizationInfo,
        cardInfo: CardInfo?
    ): CardTokenizationAction {
        // Example: title "Card ready" with description "  " is blank after trimming, so the else
        // branch builds a technical failure.
        return if (
            recommendationsResponse.value.successPage.title.isNotBlank() &&
            recommendationsResponse.value.successPage.description.isNotBlank()
        ) {
            // `recommendations` is null, not empty, when `successInterface` or its list is null.
            // Each present entry is copied field by field, with `logoUrl` going to `logoImageUrl`
            // and `link` going to `linkUrl`.
            CardTokenizationAction.FinishDataSuccess(
                data = RecommendationsInfo(
                    needSupport = recommendationsResponse.value.containsContactCustomerService(),
                    title = recommendationsResponse.value.successPage.title,
                    description = recommendationsResponse.value.successPage.description,
                    recommendations = recommendationsResponse.value.successInterface
                        ?.recommendations
                        ?.map {
                            RecommendationViewEntity(
                                title = it.title,
                                description = it.description,
                                logoImageUrl = it.logoUrl,
                                linkUrl = it.link
                            )
                        }
                ),
                tokenizationInfo = tokenizationInfo,
                additionalCardInfo = cardInfo
            )
        } else {
            CardTokenizationAction.FinishDataFailure(
                failure = TechnicalFailure2("successPage has not correct title or description"),
                tokenizationInfo = tokenizationInfo,
                additionalCardInfo = cardInfo
            )
        }
    }


    /**
     * Any non-success outcome is reported as `Pending`, so the caller never sees the failure
     * itself. Both branches pass false as the second argument.
     */
    fun toTokenizationInfo(response: Outcome<out CardGooglePayTokenizationState>): CardTokenizationInfo =
        if (response is Outcome.Success) {
            CardTokenizationInfo(response.value, false)
        } else {
            CardTokenizationInfo(CardGooglePayTokenizationState.Pending, false)
        }


    fun toAction(result: CardIssueResultResponse): CardTokenizationAction {
        // Tokenization info and card info are resolved before branching, so both the success and
        // failure actions carry them.
        val tokenizationInfo = toTokenizationInfo(result.tokenizationStateResponse)
        val cardInfo = extractCardInfo(result.cardInfoResponse)

        // Only the recommendations outcome decides success or failure. A failed card-info or
        // tokenization request alone never produces `FinishDataFailure`.
        return when (val recommendationsResponse = result.recommendationsResponse) {
            is Outcome.Success -> buildSuccessAction(recommendationsResponse, tokenizationInfo, cardInfo)
            is Outcome.Failure -> CardTokenizationAction.FinishDataFailure(
                failure = recommendationsResponse.error,
                tokenizationInfo = tokenizationInfo,
                additionalCardInfo = cardInfo
            )
        }
    }

    fun toProcessAction(response: Outcome<CardGooglePayCryptogramResponse>): CardTokenizationAction =
        if (response is Outcome.Success) {
            // Success wraps the cryptogram response, and the other branch forwards the failure's
            // `error` inside `CryptogramFailure`.
            CardTokenizationAction.CryptogramSuccess(response.value)
        } else {
            CardTokenizationAction.CryptogramFailure((response as Outcome.Failure).error)
        }

    /**
     * A failed card-info request becomes null, which the actions accept as `additionalCardInfo`.
     */
    private fun extractCardInfo(response: Outcome<CardInfo>): CardInfo? =
        if (response is Outcome.Success) response.value else null

    /**
     * Wraps the same `Pending` fallback as `toTokenizationInfo` in a `TokenizationStateUpdated`
     * action.
     */
    fun toHandledAction(response: Outcome<out CardGooglePayTokenizationState>) =
        CardTokenizationAction.TokenizationStateUpdated(toTokenizationInfo(response))

}

/*
 * Lists the actions that drive card tokenization. They cover idle, completed and cancelled
 * markers, the outcome of the Google Pay cryptogram request, the outcome of loading finish data
 * with recommendations, tokenization state updates, a chosen recommendation, and a successful
 * tokenization for a card type.
 */
package cards.tokenization

import api.error.Failure
import app.cards.issue.CardTokenizationInfo
import app.cards.issue.RecommendationsInfo
import app.recommendation.model.RecommendationViewEntity
import googlePayCryptogram.CardGooglePayCryptogramResponse
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.landaZa.domain.CardInfo

sealed class CardTokenizationAction {
    /**
     * Data-free actions are objects, so each is one shared instance and compares by identity.
     */
    object Idle : CardTokenizationAction()
    object Completed : CardTokenizationAction()
    object Cancelled : CardTokenizationAction()
    data class CryptogramSuccess(val cardCryptogram: CardGooglePayCryptogramResponse) :
        CardTokenizationAction()

    data class CryptogramFailure(val failure: Failure) : CardTokenizationAction()
    data class FinishDataSuccess(
        val data: RecommendationsInfo,
        val tokenizationInfo: CardTokenizationInfo,
        val additionalCardInfo: CardInfo?
    ) : CardTokenizationAction()

    /**
     * Unlike CryptogramFailure, this carries the tokenization info and optional card info
     * alongside the failure.
     */
    data class FinishDataFailure(
        val failure: Failure,
        val tokenizationInfo: CardTokenizationInfo,
        val additionalCardInfo: CardInfo?,
    ) : CardTokenizationAction()

    data class TokenizationStateUpdated(
        val tokenizationInfo: CardTokenizationInfo,
    ) : CardTokenizationAction()

    data class RecommendationSelected(
        val recommendation: RecommendationViewEntity,
        val cardType: YmCardType
    ) : CardTokenizationAction()

    data class CardTokenizationSuccess(val cardType: YmCardType) : CardTokenizationAction()
}

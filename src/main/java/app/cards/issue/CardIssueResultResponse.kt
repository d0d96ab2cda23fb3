/*
 * Bundles three results for one issued card: recommendations, card details and wallet tokenization
 * state, each wrapped in its own Outcome.
 */
package app.cards.issue

import api.result.Outcome
import app.cards.googlepay2.CardGooglePayTokenizationState
import cards.issuance.model.RecommendationsResponse
import ru.quasano.money.cards.landaZa.domain.CardInfo

data class CardIssueResultResponse(
        val recommendationsResponse: Outcome<RecommendationsResponse>,
        val cardInfoResponse: Outcome<CardInfo>,
        val tokenizationStateResponse: Outcome<CardGooglePayTokenizationState>
)

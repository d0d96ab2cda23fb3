/*
 * Reports whether the response's recommendations include CONTACT_CUSTOMER_SERVICE; a null
 * recommendations list gives false.
 */
package app.cards.issuance

import cards.issuance.model.RecommendationsResponse
import ru.quasano.money.cards.api.issuance.model.CardIssuanceRecommendations

internal fun RecommendationsResponse.containsContactCustomerService(): Boolean {
    return recommendations?.contains(CardIssuanceRecommendations.CONTACT_CUSTOMER_SERVICE) ?: false
}

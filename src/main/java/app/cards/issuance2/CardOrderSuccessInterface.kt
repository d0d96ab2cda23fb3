/*
 * Gson model wrapping the list of recommendations read from the JSON key recommendations.
 */
package app.cards.issuance2

import com.google.gson.annotations.SerializedName

data class CardOrderSuccessInterface(
    @SerializedName("recommendations")
    val recommendations: List<CardOrderSuccessRecommendation>
)

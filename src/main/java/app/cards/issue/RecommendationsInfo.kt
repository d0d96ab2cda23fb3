package app.cards.issue

import app.recommendation.model.RecommendationViewEntity

/**
 * Information about recommendation(s)
 * @param needSupport Need support requirement
 * @param title Title of the recommendation(s) section
 * @param description Description of the recommendation(s) section
 * @param recommendations Collection of recommendations
 */
data class RecommendationsInfo(
        val needSupport: Boolean,
        val title: String,
        val description: String,
        val recommendations: List<RecommendationViewEntity>?
)

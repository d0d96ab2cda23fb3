/*
 * Holds the text, logo URL and link URL for one recommendation.
 */
package app.recommendation.model

data class RecommendationViewEntity(
    val title: CharSequence,
    val description: CharSequence,
    val logoImageUrl: String,
    val linkUrl: String,
)

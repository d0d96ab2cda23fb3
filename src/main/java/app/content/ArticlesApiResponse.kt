package app.content

import com.google.gson.annotations.SerializedName

/**
 * Page model of the article types: one description per type.
 */
data class ArticlesApiResponse(
    @SerializedName("articles")
    val articles: List<ArticleTypeDescriptionApi>
)

/*
 * Pairs a list of article view-history entries with an optional after value.
 */
package app.shopping.mapper

data class ShopsArticlesViewHistory(
    val items: List<ArticleViewHistory>,
    val after: String?
)

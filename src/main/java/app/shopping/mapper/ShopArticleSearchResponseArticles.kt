/*
 * Holds a page of article previews plus an optional after token.
 */
package app.shopping.mapper

data class ShopArticleSearchResponseArticles(
    val items: List<ArticlePreview>,
    val after: String?
)

/*
 * Bundles a search result whose categories, total count and articles may each be null.
 */
package app.shopping.mapper

data class ShopArticleSearchResponse(
    val categories: List<ShopArticleSearchCategory>?,
    val articlesTotalCount: Int?,
    val articles: ShopArticleSearchResponseArticles?
)

/*
 * Pairs one page of article previews with an optional after value.
 */
package app.shopping.mapper

data class ShopCatalogArticles(
    val items: List<ArticlePreview>,
    val after: String?
)

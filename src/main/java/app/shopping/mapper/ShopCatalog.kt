/*
 * Pairs optional catalog categories with optional articles; either may be null.
 */
package app.shopping.mapper

data class ShopCatalog(
    val categories: List<Category>?,
    val articles: ShopCatalogArticles?
)

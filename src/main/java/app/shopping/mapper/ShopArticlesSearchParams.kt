/*
 * Collects the options for an article search. Every field has a default, so
 * ShopArticlesSearchParams() alone means popularity sorting with no categories, flags, limit or
 * after value.
 */
package app.shopping.mapper

import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.domain.ShopCatalogSortBy

data class ShopArticlesSearchParams(
    val sortBy: ShopCatalogSortBy = ShopCatalogSortBy.POPULARITY,
    val sortingChanged: Boolean = false,
    val categories: List<String>? = null,
    val flags: List<ShopCatalogFilterFlags>? = null,
    val articlesLimit: Int? = null,
    val after: String? = null,
    val shopArticleSearchCategory: List<ShopArticleSearchCategory>? = null,
    val articlesTotalCount: Int? = null
)

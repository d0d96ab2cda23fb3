/*
 * Represents the catalog screen as Loading, Error or Content; every state repeats the category id,
 * categories, sorting and filters, so moving between states can carry the current selection over.
 */
package shop.state

import api.error.Failure
import app.shopping.mapper.ArticlePreview
import app.shopping.mapper.Category
import ru.quasano.money.shopping.domain.ShopCatalogFilterFlags
import ru.quasano.money.shopping.domain.ShopCatalogSortBy

sealed class CatalogState {

    /**
     * Only Loading has defaults, so a new load can start with just a category id, empty
     * categories, POPULARITY sorting and no filters.
     */
    data class Loading(
        val categoryId: String,
        val categories: List<Category> = emptyList(),
        val sorting: ShopCatalogSortBy = ShopCatalogSortBy.POPULARITY,
        val filters: List<ShopCatalogFilterFlags>? = null
    ) : CatalogState()

    data class Error(
        val categoryId: String,
        val failure: Failure,
        val categories: List<Category>,
        val sorting: ShopCatalogSortBy,
        val filters: List<ShopCatalogFilterFlags>?
    ) : CatalogState()

    data class Content(
        val categoryId: String,
        val categories: List<Category>,
        val sorting: ShopCatalogSortBy,
        val filters: List<ShopCatalogFilterFlags>?,
        val items: List<ArticlePreview>,
        val after: String?
    ) : CatalogState()
}

/*
 * Declares suspending loads of category articles and shop promos, each result wrapped in an
 * Outcome.
 */
package shops.repository

import api.result.Outcome
import app.shopping.mapper.ArticleItem
import app.shopping.mapper.YooShoppingPromo

interface CatalogListRepository {
    suspend fun loadCategories(): Outcome<List<ArticleItem>>
    suspend fun loadShops(): Outcome<List<YooShoppingPromo>>
}

/*
 * Fetches category articles and shop promos from ContentApi and maps a successful payload to
 * domain lists, passing a Failure through unchanged.
 */
package shops.repository

import api.result.Outcome
import app.shopping.mapper.ArticleItem
import app.shopping.mapper.YooShoppingPromo
import content.ContentApi
import shopping.mapping.toArticles
import shopping.mapping.toPromos

class CatalogListRepositoryImpl(private val api: ContentApi) : CatalogListRepository {

    override suspend fun loadCategories(): Outcome<List<ArticleItem>> {
        // A Failure is returned as it came and no mapping runs, so toArticles only ever sees a
        // successful payload.
        return when (val result = api.getArticlesTypes()) {
            is Outcome.Failure -> result
            is Outcome.Success -> Outcome.Success(result.value.toArticles())
        }
    }

    override suspend fun loadShops(): Outcome<List<YooShoppingPromo>> {
        return when (val result = api.getShoppingPromos()) {
            is Outcome.Failure -> result
            is Outcome.Success -> Outcome.Success(result.value.toPromos())
        }
    }
}

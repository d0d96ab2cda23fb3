/*
 * Asks the interactor to search again with the content's query, fields and search params, passing
 * the loaded articles as currentArticles, and returns its action.
 */
package ru.quasano.money.shopping.search.impl

import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction

internal suspend fun SearchBusinessLogic.searchNextPage(content: ShopArticleSearchState.Content): ShopCatalogAction {
    return interactor.searchArticles(
        query = content.query,
        fields = content.fields,
        shopArticlesSearchParams = content.shopArticlesSearchParams,
        currentArticles = content.articles
    )
}

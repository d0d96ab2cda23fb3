/*
 * Asks the interactor for the next article page using the content state's category, filters,
 * sorting, after cursor and current items, returning its event unchanged.
 */
package ru.quasano.money.shopping.category.impl

import shop.state.CatalogState
import shop.state.WishListEvent

internal suspend fun loadContentCatalog(
    logic: CategoryBusinessLogic,
    content: CatalogState.Content
): WishListEvent = logic.interactor.loadNextPageArticles(
    categoryId = content.categoryId,
    flags = content.filters,
    sortBy = content.sorting,
    after = content.after,
    currentArticles = content.items
)

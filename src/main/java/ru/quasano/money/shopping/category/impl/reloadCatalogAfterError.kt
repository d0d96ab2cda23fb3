/*
 * Reloads the catalog from the error state's category, filters and sorting, passing no paging
 * cursor and no existing items.
 */
package ru.quasano.money.shopping.category.impl

import shop.state.CatalogState
import shop.state.WishListEvent

internal suspend fun reloadCatalogAfterError(
    logic: CategoryBusinessLogic,
    error: CatalogState.Error
): WishListEvent = logic.interactor.loadShopCatalog(
    categoryId = error.categoryId,
    flags = error.filters,
    sortBy = error.sorting
)

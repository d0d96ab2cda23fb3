/*
 * Reloads the catalog with the error state's category and sorting but the event's filters; the
 * event must be a ChangeFilters, or the cast throws ClassCastException.
 */
package ru.quasano.money.shopping.category.impl

import shop.state.CatalogState
import shop.state.WishListEvent

internal suspend fun reloadCatalogAfterFilterChange(
    logic: CategoryBusinessLogic,
    error: CatalogState.Error,
    event: WishListEvent
): WishListEvent = logic.interactor.loadShopCatalog(
    categoryId = error.categoryId,
    flags = (event as WishListEvent.ChangeFilters).filters,
    sortBy = error.sorting
)

/*
 * Reloads the catalog with the error state's category and filters but the event's sorting; the
 * event must be a ChangeSorting, or the cast throws.
 */
package ru.quasano.money.shopping.category.impl

import shop.state.CatalogState
import shop.state.WishListEvent

internal suspend fun reloadCatalogAfterSortChange(
    logic: CategoryBusinessLogic,
    error: CatalogState.Error,
    event: WishListEvent
): WishListEvent = logic.interactor.loadShopCatalog(
    categoryId = error.categoryId,
    flags = error.filters,
    sortBy = (event as WishListEvent.ChangeSorting).sorting
)

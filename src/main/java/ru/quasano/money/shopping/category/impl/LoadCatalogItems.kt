/*
 * Asks the interactor to load the shop catalog for the content's category, passing its filters as
 * flags and its sorting, and returns the resulting event.
 */
package ru.quasano.money.shopping.category.impl

import shop.state.CatalogState
import shop.state.WishListEvent

internal class LoadCatalogItems(
    private val logic: CategoryBusinessLogic,
    private val content: CatalogState.Content
) {
    suspend operator fun invoke(): WishListEvent = logic.interactor.loadShopCatalog(
        categoryId = content.categoryId,
        flags = content.filters,
        sortBy = content.sorting
    )
}

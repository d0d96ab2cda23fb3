/*
 * Reloads the category's catalog when the filters change and keeps the current sorting.
 */
package shop.state

import ru.quasano.money.shopping.category.impl.CategoryBusinessLogic
import shop.state.CatalogState
import shop.state.WishListEvent

/**
 * The event must be ChangeFilters, or the cast throws. Its filters replace the content's filters,
 * while the categoryId and sorting come from the current content.
 */
internal suspend fun CategoryBusinessLogic.loadCatalogWithFilters(
    content: CatalogState.Content,
    event: WishListEvent
): WishListEvent {
    // the second parameter keeps its default value
    return interactor.loadShopCatalog(
        categoryId = content.categoryId,
        flags = (event as WishListEvent.ChangeFilters).filters,
        sortBy = content.sorting,
    )
}

/*
 * Reloads the category's catalog when the sorting changes and keeps the current filters.
 */
package shop.state

import ru.quasano.money.shopping.category.impl.CategoryBusinessLogic
import shop.state.CatalogState
import shop.state.WishListEvent

/**
 * The event must be ChangeSorting, or the cast throws. Its sorting replaces the content's sorting,
 * while the categoryId and filters come from the current content.
 */
internal suspend fun CategoryBusinessLogic.loadCatalogWithSorting(
    content: CatalogState.Content,
    event: WishListEvent
): WishListEvent {
    // the second parameter keeps its default value
    return interactor.loadShopCatalog(
        categoryId = content.categoryId,
        flags = content.filters,
        sortBy = (event as WishListEvent.ChangeSorting).sorting,
    )
}

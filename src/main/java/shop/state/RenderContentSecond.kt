/*
 * Passes the reducer scope's Content state to showState and returns the resulting event.
 */
package shop.state

import ru.quasano.money.shopping.category.impl.CategoryBusinessLogic
import shop.state.CatalogState
import shop.state.WishListEvent
import ru.evtatia.sdk.march.Reducer

/**
 * The body is the same as renderContentFirst's.
 */
internal suspend fun CategoryBusinessLogic.renderContentSecond(
    scope: Reducer.ReducerScope<CatalogState.Content, WishListEvent>
): WishListEvent {
    return showState(scope.state)
}

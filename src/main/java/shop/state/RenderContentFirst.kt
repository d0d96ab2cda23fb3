/*
 * Passes the reducer scope's Content state to showState and returns the event it yields.
 */
package shop.state

import ru.quasano.money.shopping.category.impl.CategoryBusinessLogic
import shop.state.CatalogState
import shop.state.WishListEvent
import ru.evtatia.sdk.march.Reducer

/**
 * The body matches renderContentSecond, and only the function name differs.
 */
internal suspend fun CategoryBusinessLogic.renderContentFirst(
    scope: Reducer.ReducerScope<CatalogState.Content, WishListEvent>
): WishListEvent {
    return showState(scope.state)
}

/*
 * Passes the reducer scope's Error state to showState and returns the resulting event.
 */
package shop.state

import ru.quasano.money.shopping.category.impl.CategoryBusinessLogic
import shop.state.CatalogState
import shop.state.WishListEvent
import ru.evtatia.sdk.march.Reducer

/**
 * The parameter named state is the whole scope, so state.state is the Error value.
 */
internal suspend fun CategoryBusinessLogic.renderError(state: Reducer.ReducerScope<CatalogState.Error, WishListEvent>): WishListEvent {
    return showState(state.state)
}

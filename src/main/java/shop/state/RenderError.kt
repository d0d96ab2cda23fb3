package shop.state

import shop.state.CatalogState
import shop.state.WishListEvent
import ru.evtatia.sdk.march.ReducerScope

/**
 * Shows the current Error state unchanged and returns the resulting event from showState.
 */
internal suspend fun CategoryBusinessLogic.renderError(state: ReducerScope.FromState<CatalogState.Error, WishListEvent>): WishListEvent {
    return showState(state.state)
}

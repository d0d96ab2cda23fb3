/*
 * Wraps another ShowcaseReducer with analytics: it sends a "Favorites" event once on construction,
 * then passes each state and action to the wrapped reducer and, after it runs, logs an event when
 * favorites were deleted or reordered successfully.
 */
package gardetro

import analytics4.AnalyticsListener
import favorites.ShowcaseReducer
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.favorites.FavoritesAction
import ru.quasano.money.favorites.FavoritesAction2
import ru.quasano.money.favorites.FavoritesViewState
import ru.evtatia.sdk.march.b_2

internal class FavoritesAnalyticsLogic(
  private val analyticsSender: AnalyticsListener,
  private val businessLogic: ShowcaseReducer,
) : ShowcaseReducer {

  init {
    analyticsSender.onEvent(AnalyticsEvent("Favorites"))
  }

  override fun invoke(
    state: FavoritesViewState,
    action: FavoritesAction,
  ): Triple<FavoritesViewState, b_2<*, FavoritesAction>?, FavoritesAction2?> {
    // The wrapped result is returned untouched, so analytics never changes the state or follow-up
    // values.
    val result = businessLogic.invoke(state, action)
    if (action is FavoritesAction.DeleteFavoritesSuccess) {
      analyticsSender.onEvent(AnalyticsEvent("removeFromFavorites"))
    } else if (action is FavoritesAction.ResortFavoriteSuccess) {
      analyticsSender.onEvent(AnalyticsEvent("changingOrderInFavorites"))
    }
    return result
  }
}

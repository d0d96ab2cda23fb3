/*
 * Reducer type: takes the favorites state and an action, and returns the next state, an optional
 * b_2 and an optional effect.
 */
package favorites

import ru.quasano.money.favorites.FavoritesAction
import ru.quasano.money.favorites.FavoritesEffect
import ru.quasano.money.favorites.FavoritesViewState
import ru.evtatia.sdk.march.b_2

interface ShowcaseReducer :
    (FavoritesViewState, FavoritesAction) -> Triple<FavoritesViewState, b_2<*, FavoritesAction>?, FavoritesEffect?>

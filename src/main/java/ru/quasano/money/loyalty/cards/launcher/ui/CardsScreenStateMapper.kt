/*
 * Converts a PrideRelState into a screen state: Empty shows loading, and CardsLoaded passes its
 * card list to Content.
 */
package ru.quasano.money.loyalty.cards.launcher.ui

import priderel.PrideRelState

fun PrideRelState.map(): CardsScreenState {
    return when (this) {
        is PrideRelState.Empty -> CardsScreenState.Loading
        is PrideRelState.CardsLoaded -> CardsScreenState.Content(data)
    }
}

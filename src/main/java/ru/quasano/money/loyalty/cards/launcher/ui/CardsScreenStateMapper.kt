package ru.quasano.money.loyalty.cards.launcher.ui

import priderel.PrideRelEffect

/**
 * An Empty effect maps to Loading, so the shimmer stays up until cards arrive.
 */
fun PrideRelEffect.map(): CardsScreenState {
    return when (this) {
        is PrideRelEffect.Empty -> CardsScreenState.Loading
        is PrideRelEffect.CardsLoaded -> CardsScreenState.Content(data)
    }
}

/*
 * Models the saved-cards screen as one of four exclusive states, so exactly one applies at a time.
 */
package ru.quasano.money.loyalty.cards.savedCards

import app.savedcards.SavedCardsItems

sealed class ScreenState {
    /**
     * The only state that carries cards, along with separate refresh and swipe flags.
     */
    data class Content(val isRefreshing: Boolean, val swipeEnabled: Boolean, val cards: SavedCardsItems) : ScreenState()

    object Loading : ScreenState()

    data class Error(val text: String) : ScreenState()

    object Empty : ScreenState()
}

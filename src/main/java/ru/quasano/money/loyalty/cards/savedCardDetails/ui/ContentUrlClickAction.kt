/*
 * Click handler that passes termsLink from the Content state captured at construction to the
 * callbacks' onUrlClick, so newer state needs a new instance.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

import callbacks.SavedCardDetailsCallbacks
import ru.quasano.money.loyalty.cards.savedCardDetails.SavedCardDetailsState

private class ContentUrlClickAction(
    private val actions: SavedCardDetailsCallbacks,
    private val details: SavedCardDetailsState.Content
) : () -> Unit {
    override fun invoke() {
        actions.onUrlClick(details.termsLink)
    }
}

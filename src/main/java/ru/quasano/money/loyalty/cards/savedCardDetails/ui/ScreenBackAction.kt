/*
 * Forwards each invocation to the callbacks' onBack and holds no other state.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

import callbacks.SavedCardDetailsCallbacks

private class ScreenBackAction(
    private val actions: SavedCardDetailsCallbacks
) : () -> Unit {
    override fun invoke() {
        actions.onBack()
    }
}

/*
 * Forwards each invocation to the callbacks' onQrScannerClick; it holds no state besides that
 * reference.
 */
package ru.quasano.money.loyalty.cards.savedCardDetails.ui

import callbacks.SavedCardDetailsCallbacks

private class ContentQrScannerClickAction(
    private val actions: SavedCardDetailsCallbacks
) : () -> Unit {
    override fun invoke() {
        actions.onQrScannerClick()
    }
}

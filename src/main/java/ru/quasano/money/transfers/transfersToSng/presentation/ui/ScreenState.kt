/*
 * UI states for the screen: empty, an error carrying its message text, or a list of transfer
 * items.
 */
package ru.quasano.money.transfers.transfersToSng.presentation.ui

import app.transfer.sng.TransferToSngItem

sealed class ScreenState {
    object Empty : ScreenState()

    data class Error(val message: String) : ScreenState()

    data class Content(val transfers: List<TransferToSngItem>) : ScreenState()
}

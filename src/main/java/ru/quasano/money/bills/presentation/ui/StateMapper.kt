/*
 * Maps the domain state to the screen state, carrying only the barcode.
 */
package ru.quasano.money.bills.presentation.ui

import ru.quasano.money.bills.impl.QrCodeNotActiveState

fun QrCodeNotActiveState.toContentState(): QrScreenState {
    return when (this) {
        is QrCodeNotActiveState.Content -> {
            QrScreenState.QrScreenStateItem(barcode = this.barcode)
        }
        else -> {
            // Every other state fails at runtime.
            throw IllegalStateException("State $this is not supported")
        }
    }
}

/*
 * Shows the given message on the view as a tokens error.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal class TokensErrorMessage(
    private val message: String
) : (TransferScreenView) -> Unit {
    override fun invoke(view: TransferScreenView) {
        view.showTokensError(message)
    }
}

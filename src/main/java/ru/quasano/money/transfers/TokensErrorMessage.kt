package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Shows the given message in an error dialog.
 */
internal class TokensErrorMessage(
    private val message: String
) : (TransferView2) -> Unit {
    override fun invoke(view: TransferView2) {
        view.showTokensError(message)
    }
}

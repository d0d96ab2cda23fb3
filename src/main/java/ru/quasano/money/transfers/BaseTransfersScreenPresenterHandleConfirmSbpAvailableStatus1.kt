/*
 * View action that passes its two stored strings, in the same order, to the view's SBP
 * confirmation dialog.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

private class ShowConfirmationSbpDialogAction(private val first: String, private val second: String) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) {
        view.showConfirmationSbpDialog(first, second)
    }
}

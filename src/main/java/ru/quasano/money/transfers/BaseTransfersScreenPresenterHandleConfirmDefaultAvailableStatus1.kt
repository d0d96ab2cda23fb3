/*
 * View action that converts its stored message to a String and shows it in the view's default
 * confirmation dialog.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

private class ShowConfirmationDefaultDialogAction(private val message: CharSequence) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) {
        view.showConfirmationDefaultDialog(message.toString())
    }
}

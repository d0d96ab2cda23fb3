/*
 * View action that hands its stored confirmation redirect to the view so the view can show the
 * confirmation.
 */
package ru.quasano.money.transfers

import app.transfer.model.ConfirmationRedirect
import transfer.ui.TransferScreenView

private class ShowConfirmationAction(private val redirect: ConfirmationRedirect) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) {
        view.showConfirmation(redirect)
    }
}

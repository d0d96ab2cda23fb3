package ru.quasano.money.transfers

import app.transfer.model.ConfirmationRedirect
import transfer.ui.TransferView2

/**
 * Keeps the redirect so the view opens the matching confirmation when invoked.
 */
private class ShowConfirmationAction(private val redirect: ConfirmationRedirect) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) {
        view.showConfirmation(redirect)
    }
}

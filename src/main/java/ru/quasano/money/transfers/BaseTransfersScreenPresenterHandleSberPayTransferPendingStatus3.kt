package ru.quasano.money.transfers

import app.transfer.model.ConfirmationRedirect
import transfer.ui.TransferView

/**
 * Keeps the redirect so the view opens the matching confirmation when invoked.
 */
private class HandleSberPayTransferPendingStatus3(private val redirect: ConfirmationRedirect) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) {
        view.showConfirmation(redirect)
    }
}

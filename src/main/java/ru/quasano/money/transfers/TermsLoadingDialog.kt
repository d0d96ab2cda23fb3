/*
 * Shows a loading dialog on the transfer screen when applied to the view.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object TermsLoadingDialog : (TransferScreenView) -> Unit {
    override fun invoke(view: TransferScreenView) {
        view.showLoadingDialog()
    }
}

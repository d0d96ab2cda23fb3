package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Single stateless action that opens the loading dialog.
 */
internal object TermsLoadingDialog : (TransferView2) -> Unit {
    override fun invoke(view: TransferView2) {
        view.showLoadingDialog()
    }
}

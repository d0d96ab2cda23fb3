package ru.quasano.money.transfers

import app.transfer.model.ConfirmationRedirect
import transfer.ui.TransferView2

/**
 * Passes the form fields and the redirect to the view to open confirmation.
 */
internal class WebViewConfirmationRedirect(
    private val fields: Map<String, String>,
    private val redirect: ConfirmationRedirect
) : (TransferView2) -> Unit {
    override fun invoke(view: TransferView2) {
        view.showWebViewConfirmation(fields, redirect)
    }
}

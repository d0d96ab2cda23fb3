/*
 * Shows the web-view confirmation on the transfer screen, passing the stored field map and
 * redirect to the view unchanged.
 */
package ru.quasano.money.transfers

import app.transfer.model.ConfirmationRedirect
import transfer.ui.TransferScreenView

internal class WebViewConfirmationRedirect(
    private val fields: Map<String, String>,
    private val redirect: ConfirmationRedirect
) : (TransferScreenView) -> Unit {
    override fun invoke(view: TransferScreenView) {
        view.showWebViewConfirmation(fields, redirect)
    }
}

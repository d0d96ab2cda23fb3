/*
 * View command that passes its url string to the OperationDetailsView's openBrowser when invoked.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal class OpenBrowserAction(
        private val url: String
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.openBrowser(url)
    }
}

/*
 * View command that passes its url string to openWebPage, not openBrowser, on the
 * OperationDetailsView.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal class OpenOfferWebPageAction(
        private val url: String
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.openWebPage(url)
    }
}

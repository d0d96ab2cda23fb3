/*
 * Takes an already typed WebPaymentContinueAction, so no cast is needed, and opens its url via
 * openLink.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.model.WebPaymentContinueAction

internal class PaymentFromWebAction(private val action: WebPaymentContinueAction) : (OperationDetailsView) -> Unit {
    override fun invoke(receiver: OperationDetailsView) {
        receiver.openLink(action.url)
    }
}

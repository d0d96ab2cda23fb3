/*
 * View command that, when invoked with an OperationDetailsView, passes its PaymentOperationParams
 * unchanged to repeatPayment.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.params.PaymentOperationParams

internal class RepeatPaymentAction(
        private val params: PaymentOperationParams
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.repeatPayment(params)
    }
}

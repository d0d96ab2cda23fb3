/*
 * Carries an AutoPayment model into a view command; invoking it calls showAutoPayment on the
 * receiver with that model.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import ru.quasano.money.velviren.model.AutoPayment

internal class HandleActionAutoPayment(private val autoPayment: AutoPayment) : (OperationDetailsView) -> Unit {
    override fun invoke(receiver: OperationDetailsView) {
        with(receiver) {
            showAutoPayment(autoPayment)
        }
    }
}

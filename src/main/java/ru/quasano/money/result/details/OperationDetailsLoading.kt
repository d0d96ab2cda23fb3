/*
 * Stateless singleton command whose invocation calls showLoading on the view.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal object OperationDetailsLoading : (OperationDetailsView) -> Unit {
    override fun invoke(receiver: OperationDetailsView) = receiver.showLoading()
}

/*
 * Wraps a CommonErrorViewEntity and passes it to the view's showErrorView each time it runs.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.error.CommonErrorViewEntity

internal class RejectTransferErrorView(private val error: CommonErrorViewEntity) : (OperationDetailsView) -> Unit {
    override fun invoke(receiver: OperationDetailsView) = receiver.showErrorView(error)
}

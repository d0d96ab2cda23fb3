package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import model.AppContextProvider
import app.operation.model.OperationDetailsAction

internal class HandleActionValue(private val action: OperationDetailsAction, private val warning: String) :
        (OperationDetailsView) -> Unit {
    /**
     * Requires an AppContextProvider action; the value is shown before the warning, in that order.
     */
    override fun invoke(receiver: OperationDetailsView) =
            with(receiver) {
                showValue((action as AppContextProvider).value)
                showWarning(warning)
            }
}

/*
 * Stores an operation id with its currency and passes both, in that order, to
 * showOperationCurrency on each invocation.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import ru.quasano.money.core.model.Currency

internal class HandleActionOperationCurrency(private val operationId: String, private val currency: Currency) :
        (OperationDetailsView) -> Unit {
    override fun invoke(receiver: OperationDetailsView) =
            receiver.showOperationCurrency(operationId, currency)
}

/*
 * A separate OperationDetailsAction subtype that has the same id and currency code fields.
 */
package app.operation.model

data class AutoPaymentEditedAction(
    val historyRecordId: String,
    val historyRecordCurrencyCode: String
) : OperationDetailsAction()

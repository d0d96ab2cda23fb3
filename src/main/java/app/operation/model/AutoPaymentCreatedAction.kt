/*
 * An OperationDetailsAction variant holding a history record id and its currency code.
 */
package app.operation.model

data class AutoPaymentCreatedAction(
    val historyRecordId: String,
    val historyRecordCurrencyCode: String
) : OperationDetailsAction()

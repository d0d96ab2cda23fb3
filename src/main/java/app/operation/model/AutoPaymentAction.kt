package app.operation.model

import ru.quasano.money.velviren.model.AutoPayment

/**
 * The velviRen list defaults to null, which differs from an empty list.
 */
data class AutoPaymentAction(
    val historyRecordId: String,
    val historyRecordCurrencyCode: String,
    val velviRen: List<AutoPayment>? = null
) : OperationDetailsAction()

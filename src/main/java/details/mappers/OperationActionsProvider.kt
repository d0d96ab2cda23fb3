/*
 * Declares the action buttons for a history record: a favorites action, an auto-payment action,
 * the full list of actions, and a check of whether a record is handled at all.
 */
package details.mappers

import app.operation.model.OperationActionItem
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.operationDetails.model.HistoryRecord

interface OperationActionsProvider {

    fun favoritesAction(historyRecord: HistoryRecord): OperationActionItem

    fun supportsRecord(historyRecord: HistoryRecord): Boolean

    /**
     * velviRen defaults to null, so callers may omit it.
     */
    fun createOperationActionsItems(
        historyRecord: HistoryRecord,
        velviRen: List<AutoPayment>? = null
    ): List<OperationActionItem>

    fun createAutoPaymentAction(
        velviRen: List<AutoPayment>?,
        historyRecordId: String,
        historyRecordCurrencyCode: String
    ): OperationActionItem
}

package app.operation.model

import ru.quasano.money.operationDetails.model.HistoryRecord

/**
 * Adds the record's operation to favorites or removes it from them.
 */
data class FavoriteAction(
    val historyRecord: HistoryRecord
) : OperationDetailsAction()

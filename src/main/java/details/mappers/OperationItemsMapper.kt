/*
 * Maps a history record to the detail rows shown for it.
 */
package details.mappers

import app.operation.model.DetailsItem
import ru.quasano.money.operationDetails.model.HistoryRecord

interface OperationItemsMapper{
    fun mapItems(historyRecord: HistoryRecord): List<DetailsItem>
}

/*
 * Turns a history record into the digital goods rows shown for it.
 */
package details.mappers

import app.operation.model.DigitalGoodsItem
import ru.quasano.money.operationDetails.model.HistoryRecord

interface OperationDigitalGoodsMapper {
    fun createDigitalGoodItems(historyRecord: HistoryRecord): List<DigitalGoodsItem>
}

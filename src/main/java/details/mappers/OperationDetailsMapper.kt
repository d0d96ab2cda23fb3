/*
 * Declares the mappings that turn history records, operations, currency exchanges, operation
 * results and a repeat flag into lists of detail rows. Only mapStatus may yield no row.
 */
package details.mappers

import app.operation.model.DetailsItem
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.model.Operation
import ru.quasano.money.operationDetails.model.HistoryRecord
import ru.quasano.money.operationDetails.model.StatusType
import ru.quasano.money.result.details.model.OperationResultData

interface OperationDetailsMapper {

    fun mapRecord(value: HistoryRecord): List<DetailsItem>

    fun mapHistoryRecordDetails(data: HistoryRecord): List<DetailsItem>

    /**
     * The result is nullable: a status may produce no item.
     */
    fun mapStatus(status: StatusType): DetailsItem?

    fun mapOperation(data: Operation): List<DetailsItem>

    fun mapCurrencyExchange(data: CurrencyExchangeDetailsEntity): List<DetailsItem>

    fun mapResultData(data: OperationResultData): List<DetailsItem>

    /**
     * It takes only a flag, so the rows it returns can depend only on whether the details are for
     * a repeat.
     */
    fun mapRepeatDetails(isRepeatDetails: Boolean): List<DetailsItem>
}

/*
 * Contract for turning a history record of an account into repeat parameters, with failures
 * carried in Outcome.
 */
package app.operation.params

import api.result.Outcome
import ru.quasano.money.operationDetails.model.HistoryRecord

interface RepeatParamsProvider {
    fun createRepeatParams(
        accountId: String,
        historyRecord: HistoryRecord)
            : Outcome<RepeatOperationParams>
}

package app.tasks

import ru.quasano.money.App
import ru.quasano.money.model.OperationHistory

/**
 * Retrieves the [OperationHistory] out of provided [OperationHistory.OperationHistoryRequest].
 * Doesn't store obtained data.
 */
class LastOperationsTask(
    private val request: OperationHistory.OperationHistoryRequest
) : BaseTask<OperationHistory>() {

    /**
     * Results are returned to the caller only; nothing is written to the database.
     */
    public override fun getTaskName(): String = "LastOperationsTask"

    @Throws(Exception::class)
    override fun execute(): OperationHistory {
        return App.getAuthorizedClient().execute(request)
    }
}

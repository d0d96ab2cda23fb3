package app.tasks

import app.dao.OperationDao
import ru.quasano.money.App
import ru.quasano.money.model.OperationHistory

/**
 * Retrieves the [OperationHistory] out of provided [OperationHistory.OperationHistoryRequest] and an account Id.
 * Stores fetched data to database.
 */
class OperationHistoryTask(
    private val accountId: String,
    private val request: OperationHistory.OperationHistoryRequest
) : BaseTask<OperationHistory>() {

    public override fun getTaskName(): String = "OperationHistoryTask"

    private val operationsRepository: OperationDao = App.getInstance().cardsRepository

    @Throws(Exception::class)
    override fun execute(): OperationHistory {
        val history = App.getAuthorizedClient().execute(request)
        // Operations are stored under the given account before the history is returned; a failing
        // execute throws and stores nothing.
        operationsRepository.insertAll(accountId, history.operations)
        return history
    }
}

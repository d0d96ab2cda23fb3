package operation.history3

import api.result.Outcome
import ru.quasano.money.model.OperationHistory

/**
 * Последние операции для точки входа в историю
 *
 */
interface HistoryEntryPointRepository {
    /**
     * Last operations with their details; a null count leaves the server's default page size.
     */
    fun getLastOperations(
        count: Int?
    ): Outcome<OperationHistory>
}

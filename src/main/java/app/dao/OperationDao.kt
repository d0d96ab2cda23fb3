/*
 * Declares per-account storage of operations. Inserts, reads, search and deletes take an account
 * id, while getById and the title and status updates address a single operation by its id alone.
 * getById returns null when nothing matches.
 */
package app.dao

import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationStatus

interface OperationDao {

    fun insert(accountId: String, operation: Operation)

    fun insertAll(accountId: String, operations: List<Operation>)

    fun getOperations(accountId: String): List<Operation>

    fun getOperationHistory(accountId: String): List<Operation>

    fun search(accountId: String, query: String): List<Operation>

    fun deleteByDirection(accountId: String, direction: Operation.Direction)

    fun delete(accountId: String)

    fun clear(accountId: String)

    fun getById(operationId: String): Operation?

    fun updateTitle(operationId: String, title: String)

    fun updateStatus(operationId: String, status: OperationStatus)
}

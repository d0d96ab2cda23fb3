package ru.quasano.money.database.repositories

import dao.OperationDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mapping.toOperation
import mapping.toOperationEntity
import datetime.DateTime
import repository.OperationsRepository
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationStatus

/**
 * Represents implementation of [OperationsRepository] which covers operations caching.
 *
 * @param dao        [OperationDao] for operations caching.
 * @param databaseScope [CoroutineScope] to make operations caching asynchronous.
 */
class OperationsDatabaseRepositoryImpl(
    private val dao: OperationDao,
    private val databaseScope: CoroutineScope,
) : OperationsRepository {

    /**
     * Blocks the calling thread until the query returns, running it in the scope's context. Writes
     * in this class are only launched, so a read made right after a save may not see it yet.
     */
    override fun getOperations(accountId: String): List<Operation> = runBlocking(databaseScope.coroutineContext) {
        dao.getOperations(accountId)
            .map { it.toOperation() }
    }

    override fun getUncompletedOperationsAndCleanExpired(accountId: String): List<Operation> = runBlocking(databaseScope.coroutineContext) {
        val operations = dao.getAllOperations(accountId)
            .map { it.toOperation() }
        // protected incoming transfers whose expiry time has already passed
        val hangingOps = operations.filter { it.type == Operation.Type.INCOMING_TRANSFER_PROTECTED && it.expires?.isBefore(DateTime.now()) == true }

        // Expired protected transfers are removed from the cache before the result is built, so
        // they are never returned.
        dao.deleteByIds(hangingOps.map { it.operationId })

        // Matches by id rather than by object, removing any operation that shares an id with an
        // expired one.
        operations.filter { op -> !hangingOps.any { it.operationId == op.operationId } }
    }

    override fun saveOperation(accountId: String, operation: Operation) {
        databaseScope.launch {
            dao.insert(operation.toOperationEntity(accountId))
        }
    }

    override fun select(operationId: String): Operation? = runBlocking(databaseScope.coroutineContext) {
        dao.getById(operationId)?.toOperation()
    }

    override fun delete(accountId: String) {
        databaseScope.launch {
            dao.deleteByAccountId(accountId)
        }
    }

    override fun saveOperations(accountId: String, operations: List<Operation>) {
        databaseScope.launch {
            dao.insertAll(operations.map { it.toOperationEntity(accountId) })
        }
    }

    override fun update(operationId: String, title: String) {
        databaseScope.launch {
            // Does nothing if no row has this id.
            dao.getById(operationId)
                ?.copy(title = title)
                ?.let { dao.update(it) }
        }
    }

    override fun search(accountId: String, query: String): List<Operation> = runBlocking(databaseScope.coroutineContext) {
        dao.search(accountId, query).map { it.toOperation() }
    }

    override fun deleteUncompleted(accountId: String) {
        databaseScope.launch {
            dao.deleteUncompleted(accountId)
        }
    }

    override fun deleteDirectionOperations(accountId: String, direction: Operation.Direction) {
        databaseScope.launch {
            // Rows are matched by the enum's ordinal, so reordering Operation.Direction constants
            // changes which rows this deletes.
            dao.deleteByDirection(accountId, direction.ordinal)
        }
    }

    override fun setOperationStatus(operationId: String, status: OperationStatus) {
        databaseScope.launch {
            dao.getById(operationId)
                ?.copy(status = status)
                ?.let { dao.update(it) }
        }
    }
}

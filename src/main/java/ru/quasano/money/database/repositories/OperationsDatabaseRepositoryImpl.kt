/*
 * Caches an account's operations through a DAO, converting between the model Operation and stored
 * entities with the mapping helpers. Reads block the caller with runBlocking on the scope's
 * coroutine context and return their result directly. Inserts, updates and deletes are launched on
 * databaseScope and return at once. A read made right after such a write is therefore not ordered
 * after it.
 */
package ru.quasano.money.database.repositories

import app.database.dao.OperationDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.mapping.toOperation
import app.mapping.toOperationEntity
import datetime.DateTime
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationStatus

/**
 * Represents implementation of [app.dao.OperationDao] which covers operations caching.
 *
 * @param dao        [OperationDao] for operations caching.
 * @param databaseScope [CoroutineScope] to make operations caching asynchronous.
 */
class OperationsDatabaseRepositoryImpl(
    private val dao: OperationDao,
    private val databaseScope: CoroutineScope,
) : app.dao.OperationDao {

    override fun getOperations(accountId: String): List<Operation> = runBlocking(databaseScope.coroutineContext) {
        dao.findByAccount(accountId)
            .map { it.toOperation() }
    }

    override fun getOperationHistory(accountId: String): List<Operation> = runBlocking(databaseScope.coroutineContext) {
        // Operations with a null expiry are kept, because the comparison only passes on true. For
        // example, three loaded operations, one of them a protected incoming transfer that expired
        // an hour ago, yield two.
        val operations = dao.loadOperations(accountId)
            .map { it.toOperation() }
        // protected incoming transfers whose expiry time has already passed
        val hangingOps = operations.filter { it.type == Operation.Type.INCOMING_TRANSFER_PROTECTED && it.expires?.isBefore(DateTime.now()) == true }

        // The expired transfers are removed from storage before the result is built, so later
        // reads do not see them either.
        dao.deleteByIds(hangingOps.map { it.operationId })

        // Matches by operationId rather than object equality.
        operations.filter { op -> !hangingOps.any { it.operationId == op.operationId } }
    }

    override fun insert(accountId: String, operation: Operation) {
        databaseScope.launch {
            dao.insertOperation(operation.toOperationEntity(accountId))
        }
    }

    override fun getById(operationId: String): Operation? = runBlocking(databaseScope.coroutineContext) {
        dao.findById(operationId)?.toOperation()
    }

    override fun delete(accountId: String) {
        databaseScope.launch {
            dao.deleteByAccount(accountId)
        }
    }

    override fun insertAll(accountId: String, operations: List<Operation>) {
        databaseScope.launch {
            dao.insertAll(operations.map { it.toOperationEntity(accountId) })
        }
    }

    override fun updateTitle(operationId: String, title: String) {
        databaseScope.launch {
            // Read, copy and write run inside one launched coroutine; an unknown id leaves storage
            // unchanged.
            dao.findById(operationId)
                ?.copy(title = title)
                ?.let { dao.updateOperation(it) }
        }
    }

    override fun search(accountId: String, query: String): List<Operation> = runBlocking(databaseScope.coroutineContext) {
        dao.searchByAccountAndTitle(accountId, query).map { it.toOperation() }
    }

    override fun clear(accountId: String) {
        databaseScope.launch {
            dao.processInTransaction(accountId)
        }
    }

    override fun deleteByDirection(accountId: String, direction: Operation.Direction) {
        databaseScope.launch {
            // Direction is stored by ordinal, so reordering the enum constants changes which rows
            // match.
            dao.deleteByAccountAndDirection(accountId, direction.ordinal)
        }
    }

    override fun updateStatus(operationId: String, status: OperationStatus) {
        databaseScope.launch {
            dao.findById(operationId)
                ?.copy(status = status)
                ?.let { dao.updateOperation(it) }
        }
    }
}

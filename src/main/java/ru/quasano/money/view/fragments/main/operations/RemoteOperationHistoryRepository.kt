/*
 * Loads operation history through tasks and caches the returned operations per account in
 * OperationDao. Paged calls pass a nextRecord cursor. A first page of outgoing history, with a
 * null cursor, clears that account's cached outgoing operations before inserting the new ones.
 * Unaccepted transfers are only appended. getHistoryByScid and getLastOperations never touch the
 * cache. Every method returns the fetched OperationHistory unchanged on success.
 */
package ru.quasano.money.view.fragments.main.operations

import app.dao.OperationDao
import api.error.ErrorCodeFailure
import operation.history3.OperationHistoryRepository
import operation.history3.safeRequest
import api.result.Outcome
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationHistory
import app.tasks.BaseTask
import app.tasks.LastOperationsTask
import app.tasks.OperationHistoryTask
import java.util.Collections

class RemoteOperationHistoryRepository(
    private val databaseRepository: OperationDao
) : OperationHistoryRepository {

    override fun getUnacceptedTransfersHistory(accountId: String, nextRecord: String?): Outcome<OperationHistory> {
        return safeRequest {
            when (val result = requestUnacceptedTransfersHistory(accountId, nextRecord)) {
                is Outcome.Success -> {
                    // The cache is written only on success and before returning. Nothing is
                    // deleted here, so whether repeated loads duplicate rows depends on insertAll.
                    databaseRepository.insertAll(accountId, result.value.operations)
                    Outcome.Success(result.value)
                }
                is Outcome.Failure -> Outcome.Failure(result.error)
            }
        }
    }

    override fun getHistoryByScid(scid: String): Outcome<OperationHistory> {
        return safeRequest {
            // The label is built from the scid: scid "abc" becomes "pattern_abc".
            val request = OperationHistory.OperationHistoryRequest.Builder()
                .enforceSinceDate(true)
                .label("pattern_$scid")
                .build()
            val task: BaseTask<OperationHistory> = LastOperationsTask(request)
            task.run()
            if (task.isSuccessful) {
                Outcome.Success(requireNotNull(task.result))
            } else {
                Outcome.Failure(ErrorCodeFailure(requireNotNull(task.error).errorCode))
            }
        }
    }

    override fun getOperationHistory(accountId: String, nextRecord: String?): Outcome<OperationHistory> {
        return safeRequest {
            when (val result = requestOutgoingHistory(accountId, nextRecord)) {
                is Outcome.Success -> {
                    // Only a null cursor marks a first page. Deleting runs before inserting so the
                    // fresh page survives, and only the OUTGOING direction is cleared.
                    if (nextRecord == null) {
                        databaseRepository.deleteByDirection(accountId, Operation.Direction.OUTGOING)
                    }
                    databaseRepository.insertAll(accountId, result.value.operations)
                    Outcome.Success(result.value)
                }
                is Outcome.Failure -> Outcome.Failure(result.error)
            }
        }
    }

    override fun getLastOperations(count: Int?): Outcome<OperationHistory> = safeRequest {
        val request = OperationHistory.OperationHistoryRequest.Builder()
            .also { count?.let { c -> it.count(c) } }
            .filterTypes(setOf(OperationHistory.FilterType.OUTGOING_TRANSFERS))
            .build()
        val task: BaseTask<OperationHistory> = LastOperationsTask(request)
        task.run()

        if (task.isSuccessful) {
            Outcome.Success(requireNotNull(task.result))
        } else {
            Outcome.Failure(ErrorCodeFailure(requireNotNull(task.error).errorCode))
        }
    }

    /**
     * Sends only the cursor and the details flag to OperationHistoryTask for the account, with no
     * type filter. On failure, only the error code is kept.
     */
    private fun requestOutgoingHistory(
        accountId: String,
        nextRecord: String?
    ): Outcome<OperationHistory> {
        val request = OperationHistory.OperationHistoryRequest.Builder()
            .startRecord(nextRecord)
            .details(true)
            .build()
        val task: BaseTask<OperationHistory> = OperationHistoryTask(accountId, request)
        task.run()

        return when {
            task.isSuccessful -> {
                Outcome.Success(requireNotNull(task.result))
            }
            else -> {
                Outcome.Failure(ErrorCodeFailure(requireNotNull(task.error).errorCode))
            }
        }
    }

    /**
     * Same request as requestOutgoingHistory plus a single filter for unaccepted incoming
     * transfers. A null cursor starts from the first page.
     */
    private fun requestUnacceptedTransfersHistory(
        accountId: String,
        nextRecord: String?
    ): Outcome<OperationHistory> {
        val request = OperationHistory.OperationHistoryRequest.Builder()
            .startRecord(nextRecord)
            .filterTypes(Collections.singleton(OperationHistory.FilterType.INCOMING_TRANSFER_UNACCEPTED))
            .details(true)
            .build()
        val task: BaseTask<OperationHistory> = OperationHistoryTask(accountId, request)
        task.run()

        return when {
            task.isSuccessful -> {
                Outcome.Success(requireNotNull(task.result))
            }
            else -> {
                Outcome.Failure(ErrorCodeFailure(requireNotNull(task.error).errorCode))
            }
        }
    }
}

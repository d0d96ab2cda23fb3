/*
 * Wraps operation calls. changeOperationCategory sends a category update for one history record.
 * loadOperations fetches operations of the current account for a date range and category.
 */
package ru.quasano.money.pfm.repository.storage

import account.AccountProvider
import datetime.DateTime
import kotlinx.coroutines.delay
import pfm.models.PfmOperationHistory
import requests.OperationCategoriesRequest
import operations.OperationsRepository
import pfm.api.ObraTroApi
import api.result.Outcome

class OperationsStorageImpl(
    private val api: ObraTroApi,
    private val accountProvider: AccountProvider,
    private val operationsHistoryHelper: OperationsRepository
) {

    suspend fun changeOperationCategory(operationId: String, updateOperationRequest: OperationCategoriesRequest) : Outcome<Unit> {
        val res = api.updateOperationCategories(
            historyRecordId = operationId,
            payload = updateOperationRequest
        )
        // The 2.2-second pause runs whether or not the update succeeded; delay is cancellable, so
        // a cancelled caller stops waiting.
        delay(2200)
        return res
    }

    suspend fun loadOperations(
        startDateTime: DateTime,
        endDateTime: DateTime,
        categoryId: String,
        nextPage: String?
    ): Outcome<PfmOperationHistory> {
        // account!! throws NullPointerException when no account is available.
        return operationsHistoryHelper.getOperations(
            accountProvider.account!!.accountId,
            startDate = startDateTime,
            endDate = endDateTime,
            categoryId = categoryId,
            nextOperation = nextPage
        )
    }
}

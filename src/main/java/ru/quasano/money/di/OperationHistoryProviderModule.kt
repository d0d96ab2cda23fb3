/*
 * Exposes an OperationsRepository that fetches one page of payment operations for an account and
 * date range, optionally narrowed to a category and continued from a paging cursor. getOperations
 * builds the request and runs it through a RepositoryRequestHandler owned by the returned object.
 * It then converts the result into PfmOperationHistory by mapping each Operation with
 * mapPfmHistory. nextRecord is copied unchanged so the caller can pass it back as nextOperation
 * for the following page, and failures keep their original error.
 */
package ru.quasano.money.di

import android.content.Context
import api.result.Outcome
import pfm.models.PfmOperation
import pfm.models.PfmOperationHistory
import operations.OperationsRepository
import pfm.PfmErrorResolver
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationHistory
import ru.quasano.money.pfm.RepositoryRequestHandler
import ru.quasano.money.utils.OperationExtensions
import app.tasks.OperationHistoryTask
import datetime.DateTime

class OperationHistoryProviderModule {
    fun providePfmOperationsHistoryHelper(context: Context, pfmErrorResolver: PfmErrorResolver) =
        object : OperationsRepository {

            // Created once per returned repository object, so every getOperations call on that
            // object shares this handler and the given error resolver.
            private val requestHandler = RepositoryRequestHandler(
                context = context,
                apiErrorResolver = pfmErrorResolver
            )

            override fun getOperations(
                accountId: String,
                startDate: DateTime,
                endDate: DateTime,
                categoryId: String?,
                nextOperation: String?
            ): Outcome<PfmOperationHistory> {
                val result = requestHandler.executeTask {
                    val requestBuilder = OperationHistory.OperationHistoryRequest.Builder()
                        .startDate(startDate)
                        .endDate(endDate)
                    // categoryId is passed as given, null included.
                    requestBuilder.categoryId(categoryId)
                    // The start record is set only when a cursor is given, so a null nextOperation
                    // asks for the first page.
                    nextOperation?.let { requestBuilder.startRecord(it) }
                    // Only PAYMENT operations are requested, whatever the category.
                    val request = requestBuilder
                        .filterTypes(setOf(OperationHistory.FilterType.PAYMENT))
                        .build()
                    OperationHistoryTask(accountId, request)
                }

                // Failure is rebuilt with the same error so that it fits
                // Outcome<PfmOperationHistory>.
                return when (result) {
                    is Outcome.Failure -> Outcome.Failure(result.error)
                    is Outcome.Success -> {
                        val history = result.value
                        val pfmOperationHistory = PfmOperationHistory(
                            nextRecord = history.nextRecord,
                            operations = history.operations.mapPfmHistory()
                        )
                        Outcome.Success(pfmOperationHistory)
                    }
                }
            }

            // Keeps order and size. isIncome is true only for INCOMING, and hasCategories is false
            // for null and for empty categories.
            private fun List<Operation>.mapPfmHistory(): List<PfmOperation> {
                return this.map {
                    PfmOperation(
                        operationId = it.operationId,
                        datetime = it.datetime,
                        amount = it.amount,
                        amountCurrency = it.amountCurrency,
                        isIncome = it.direction == Operation.Direction.INCOMING,
                        title = it.title,
                        isSbpOperation = it.isSbpOperation(),
                        exchangeAmount = it.exchangeAmount,
                        exchangeAmountCurrency = it.exchangeAmountCurrency,
                        hasCategories = it.categories?.isNotEmpty() ?: false,
                        patternId = it.patternId,
                        isIncomeInProgress = OperationExtensions.isIncomingInProgress(it),
                        groupId = it.groupId
                    )
                }
            }
        }
}

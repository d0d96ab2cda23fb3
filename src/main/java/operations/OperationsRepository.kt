/*
 * Fetches an account's operation history between two dates, with optional category and
 * nextOperation arguments, wrapped in an Outcome.
 */
package operations

import api.result.Outcome
import datetime.DateTime
import pfm.models.PfmOperationHistory

interface OperationsRepository {
    fun getOperations(accountId: String,
        startDate: DateTime,
        endDate: DateTime,
        categoryId: String?,
        nextOperation: String?): Outcome<PfmOperationHistory>
}

/*
 * Loads unaccepted transfer history from a remote repository and turns each outcome into an
 * action; the first load can fall back to operations stored through the local operation DAO.
 */
package operation.history

import api.result.Outcome
import app.dao.OperationDao
import operation.history3.OperationHistoryRepository
import operations.state.UnacceptedTransfersAction
import ru.quasano.money.model.Operation

class OperationHistoryRepositoryImpl(
    private val repository: OperationHistoryRepository,
    private val databaseRepository: OperationDao
) : OperationHistoryDataSource {
    /**
     * Appends the fetched page to oldData and keeps the new next-record cursor; a failure returns
     * Initial, which carries no data.
     */
    override suspend fun loadNextPage(accountId: String, oldData: List<Operation>, nextRecord: String?): UnacceptedTransfersAction =
        when (val response = repository.getUnacceptedTransfersHistory(accountId, nextRecord)) {
            is Outcome.Success -> {
                val operations = response.value.operations
                UnacceptedTransfersAction.SuccessLoadData(oldData + operations, response.value.nextRecord)
            }

            is Outcome.Failure -> UnacceptedTransfersAction.Initial
        }

    override suspend fun getUnacceptedTransfersHistory(accountId: String, firstLoading: Boolean): UnacceptedTransfersAction {
        // Called without a cursor, unlike loadNextPage.
        return when (val response = repository.getUnacceptedTransfersHistory(accountId)) {
            is Outcome.Success -> {
                val operations = response.value.operations
                val nextRecord = response.value.nextRecord
                UnacceptedTransfersAction.SuccessLoadData(operations, nextRecord)
            }

            is Outcome.Failure -> {
                // Only a first load falls back to the cache, sorted newest first by datetime;
                // later failures return Initial.
                if (firstLoading) {
                    UnacceptedTransfersAction.SuccessLoadDataFromCache(
                        databaseRepository.getOperationHistory(accountId).sortedByDescending { it.datetime }
                    )
                } else {
                    UnacceptedTransfersAction.Initial
                }
            }
        }
    }
}

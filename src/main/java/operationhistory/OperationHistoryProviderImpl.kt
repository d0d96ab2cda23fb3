/*
 * Turns results of the remote operation history repository into HistoryAction values. The first
 * page is requested by account id alone. Each later page is requested with the nextRecord cursor
 * from the previous success and added to the operations already held. The local operation DAO is
 * read only by the first-page method.
 */
package operationhistory

import api.result.Outcome
import app.dao.OperationDao
import operation.history2.HistoryAction
import operation.history3.OperationHistoryRepository
import ru.quasano.money.model.Operation

class OperationHistoryProviderImpl(
    private val repository: OperationHistoryRepository,
    private val databaseRepository: OperationDao
) : OperationHistoryProvider {

    override suspend fun getOperationHistory(accountId: String, firstLoading: Boolean): HistoryAction {
        return when (val response = repository.getOperationHistory(accountId)) {
            is Outcome.Success -> HistoryAction.SuccessLoadData(
                response.value.operations,
                response.value.nextRecord
            )

            is Outcome.Failure -> {
                // Only the first load falls back to the local database, newest first; a failed
                // refresh keeps what is shown and reports the failure.
                if (firstLoading) {
                    HistoryAction.SuccessLoadDataFromCache(
                        databaseRepository.getOperationHistory(accountId).sortedByDescending { it.datetime },
                        response.error
                    )
                } else {
                    HistoryAction.FailedLoadData(response.error)
                }
            }
        }
    }

    override suspend fun loadMore(
        accountId: String,
        oldData: List<Operation>,
        nextRecord: String?
    ): HistoryAction {
        // The cursor goes back to the repository, and the result lists oldData first, then the new
        // page. For example, 20 shown plus 20 loaded gives 40 in that order, and the new cursor
        // replaces the old one. A null cursor is passed through unchanged.
        return when (val response = repository.getOperationHistory(accountId, nextRecord)) {
            is Outcome.Success -> HistoryAction.SuccessLoadData(
                oldData + response.value.operations,
                response.value.nextRecord
            )

            is Outcome.Failure -> HistoryAction.FailedLoadData(response.error)
        }
    }
}

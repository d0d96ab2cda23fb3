/*
 * Fetches transfers from the content API and maps each returned item to a history item, keeping
 * their order. A failure from the API is returned as it is.
 */
package transfer.history

import api.result.Outcome
import app.transfer.sng.TransferToSngItem
import app.transfer.sng.toTransferToSngItem
import content.ContentApi

class HistoryRepositoryImpl(
    private val api: ContentApi
) : HistoryRepository {

    override suspend fun fetchHistory(): Outcome<List<TransferToSngItem>> {
        return when (val result = api.getTransfersToSng()) {
            is Outcome.Success -> {
                Outcome.Success(result.value.items.map { it.toTransferToSngItem() })
            }
            is Outcome.Failure -> result
        }
    }
}

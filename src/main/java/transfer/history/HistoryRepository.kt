/*
 * Declares a suspending fetch of transfer history items, wrapped in an outcome.
 */
package transfer.history

import api.result.Outcome
import app.transfer.sng.TransferToSngItem

interface HistoryRepository {
    suspend fun fetchHistory(): Outcome<List<TransferToSngItem>>
}

/*
 * Loads a recipient's transfer options; ProfiledTransferOptionsRepository implements it.
 */
package transfer.options

import api.result.Outcome
import app.transfer.model.Recipient

interface TransferOptionsRepository {

    fun loadTransferOptions(recipient: Recipient): Outcome<TransferOptionsRepositoryResponse>

}

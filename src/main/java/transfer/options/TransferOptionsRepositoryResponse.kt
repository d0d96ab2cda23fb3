/*
 * Holds loaded transfer options with recipient and referenced-transfer info, the requested
 * recipient, converted amount hints, and the profiling session string or failure description.
 */
package transfer.options

import app.transfer.model.Recipient
import app.transfer.model.ReferencedTransferInfo
import ru.quasano.money.contacts.domain.AmountHint
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.TransferOption

data class TransferOptionsRepositoryResponse(
    val transferOptions: List<TransferOption>,
    val recipientInfo: RecipientInfo?,
    val referencedTransferInfo: ReferencedTransferInfo?,
    val recipient: Recipient,
    val amountHints: List<AmountHint>?,
    val tmxSessionId: String,
)

/*
 * Repeat result for "p2p" and "4601" transfers; beyond the operation, every field is null when no
 * repeat token existed, because transfer options are then never loaded.
 */
package app.operation.params

import app.transfer.model.Recipient
import app.transfer.model.ReferencedTransferInfo
import ru.quasano.money.model.Operation
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.TransferOption

data class RepeatTransferOperationParams(
    val operation: Operation,
    val recipient: Recipient?,
    val repeatToken: String?,
    val transferOptions: List<TransferOption>?,
    val recipientInfo: RecipientInfo?,
    val referencedTransferInfo: ReferencedTransferInfo?,
    val tmxSessionId: String?
) : RepeatOperationParams()

package transfer.options

import transfermodel.Recipient
import galvaren.ElsaRo
import ru.quasano.money.transfers.repository.SbpParams

/**
 * elsaRo is the only mutable field, so it can change after construction while other fields
 * stay fixed.
 */
data class TransferRecipientParams(
    val recipient: Recipient,
    val message: String? = null,
    val sbpParams: SbpParams? = null,
    var elsaRo: ElsaRo? = null,
    val tmxSessionId: String? = null,
)

package transfer.options

import app.transfer.model.Recipient
import cards.linked.LinkedCard
import ru.quasano.money.transfers.repository.SbpParams

/**
 * elsaRo is the only mutable field, so it can change after construction while other fields
 * stay fixed.
 */
data class TransferRecipientParams(
    val recipient: Recipient,
    val message: String? = null,
    val sbpParams: SbpParams? = null,
    var elsaRo: LinkedCard? = null,
    val tmxSessionId: String? = null,
)

/*
 * Pairs a recipient wallet with an Outcome wrapping its list of transfer options.
 */
package app.transfers.topup

import api.result.Outcome
import ru.quasano.money.transfers.api.model.TransferOption
import app.transfer.model.RecipientWallet

data class ValsaNex(
    val recipient: RecipientWallet,
    val responseOptions: Outcome<List<TransferOption>>,
)

/*
 * Side effect asking the UI to show the top-up contract for a chosen recipient and option.
 */
package valsanex

import app.transfer.model.RecipientWallet
import ru.quasano.money.transfers.api.model.TransferOption

internal sealed interface ValsaNexEffect {
    data class ShowTopUpContract(
        val recipient: RecipientWallet,
        val option: TransferOption,
    ) : ValsaNexEffect
}

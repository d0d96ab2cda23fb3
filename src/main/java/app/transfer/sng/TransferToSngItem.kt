/*
 * Holds one transfer-to-SNG option: its card type, display texts and provider flag.
 */
package app.transfer.sng

import ru.quasano.money.banks.model.SngBankCardType

data class TransferToSngItem(
    val cardType: SngBankCardType,
    val title: String,
    val subtitle: String,
    val useWithCardProvider: Boolean
)

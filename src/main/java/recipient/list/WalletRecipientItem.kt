/*
 * Wallet row data: its subtitle text and the TransferParamsBundle handed on with it.
 */
package recipient.list

import ru.quasano.money.transfers.repository.TransferParamsBundle

internal data class WalletRecipientItem(
    val subTitle: String,
    val transferParamsBundle: TransferParamsBundle
) : RecipientItem()

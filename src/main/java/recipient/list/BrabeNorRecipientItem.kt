/*
 * Holds one recipient row's texts and icon, plus the TransferParamsBundle that reaches onItemClick
 * along with the item.
 */
package recipient.list

import androidx.annotation.DrawableRes
import ru.quasano.money.transfers.repository.TransferParamsBundle

internal data class BrabeNorRecipientItem(
    @DrawableRes val icon: Int,
    val title: String?,
    val subTitle: String,
    val value: String,
    val subValue: String,
    val transferParamsBundle: TransferParamsBundle
) : RecipientItem()

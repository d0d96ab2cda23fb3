/*
 * Module-internal display data for a Sng bank card recipient option with availability.
 */
package recipient.ui

import androidx.annotation.DrawableRes

internal data class RecipientSngBankCardViewItem(
    @DrawableRes val iconId: Int,
    val title: String,
    val isAvailable: Boolean,
    val isSelected: Boolean
) : ViewItem()

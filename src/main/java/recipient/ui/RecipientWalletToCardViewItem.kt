/*
 * Display data for a wallet-to-card recipient option with availability and an optional
 * description.
 */
package recipient.ui

import androidx.annotation.DrawableRes

data class RecipientWalletToCardViewItem(
    @DrawableRes val iconId: Int,
    val title: String,
    val isAvailable: Boolean,
    val description: String?,
        val isSelected: Boolean
) : ViewItem()

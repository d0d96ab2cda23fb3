package recipient.ui

import androidx.annotation.DrawableRes

/**
 * A wallet recipient option, whose iconId must be a drawable resource and whose description may be
 * null.
 */
data class RecipientWalletViewItem(
    @DrawableRes val iconId: Int,
    val title: String,
    val isAvailable: Boolean,
    val description: String?,
    val isSelected: Boolean
) : ViewItem()

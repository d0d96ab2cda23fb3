/*
 * Read-only display data for a card-to-card recipient option, with an optional description.
 */
package recipient.ui

import androidx.annotation.DrawableRes

data class RecipientCardToCardViewItem(@DrawableRes val iconId: Int, val title: String, val isAvailable: Boolean, val description: String?, val isSelected: Boolean) : ViewItem()

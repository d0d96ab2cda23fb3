/*
 * Read-only display data for a fundraising recipient option: icon, title and selection.
 */
package recipient.ui

import androidx.annotation.DrawableRes

data class RecipientFundraisingViewItem(@DrawableRes val iconId: Int, val title: String, val isSelected: Boolean) : ViewItem()

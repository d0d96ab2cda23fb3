/*
 * Read-only display data for a Qiwi recipient option, including its availability.
 */
package recipient.ui

import androidx.annotation.DrawableRes

data class RecipientQiwiViewItem(@DrawableRes val iconId: Int, val title: String, val isAvailable: Boolean, val isSelected: Boolean) : ViewItem()

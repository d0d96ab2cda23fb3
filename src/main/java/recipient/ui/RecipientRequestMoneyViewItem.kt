/*
 * Read-only display data for a request-money recipient option: icon, title and selection.
 */
package recipient.ui

import androidx.annotation.DrawableRes

data class RecipientRequestMoneyViewItem(@DrawableRes val iconId: Int, val title: String, val isSelected: Boolean) : ViewItem()

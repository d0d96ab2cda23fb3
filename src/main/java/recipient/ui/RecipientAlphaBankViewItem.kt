/*
 * A selectable recipient option whose icon is given as a drawable resource id.
 */
package recipient.ui

import androidx.annotation.DrawableRes

data class RecipientAlphaBankViewItem(
    @DrawableRes val iconId: Int,
    val title: String,
    val isSelected: Boolean
) : ViewItem()

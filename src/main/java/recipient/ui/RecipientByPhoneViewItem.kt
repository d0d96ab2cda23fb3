/*
 * A recipient option reached by phone, whose iconId must be a drawable resource and whose
 * description may be absent.
 */
package recipient.ui

import androidx.annotation.DrawableRes

data class RecipientByPhoneViewItem(
    @DrawableRes val iconId: Int,
    val title: String,
    val isAvailable: Boolean,
    val description: String?,
    val isSelected: Boolean
) : ViewItem()

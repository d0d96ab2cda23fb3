/*
 * Row data for a last transfer, with an optional icon, an optional badge and an incoming flag.
 */
package recipient.ui

import android.graphics.drawable.Drawable

data class LastTranferViewItem(
        val id: String,
        val title: String,
        val icon: Drawable?,
        val value: String,
        val badge: Drawable?,
        val incoming: Boolean
) : ViewItem()

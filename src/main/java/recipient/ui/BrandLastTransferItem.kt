/*
 * Row data for a brand's last transfer, whose icon may be null.
 */
package recipient.ui

import android.graphics.drawable.Drawable

data class BrandLastTransferViewItem(
    val id: String,
    val title: String,
    val icon: Drawable?,
    val value: String,
    val incoming: Boolean
) : ViewItem()

/*
 * Shows the placeholder row with a fixed title and icon from resources; nothing from the
 * PlaceholderItem is read.
 */
package recipient.list

import androidx.appcompat.content.res.AppCompatResources
import app.resources.first.IconResources
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.c_2
import transfer.ui.R

internal class PlaceholderHolder(val view: c_2) : ItemViewHolder<PlaceholderItem>(view) {

    fun bind(item: PlaceholderItem) {
        view.apply {
            // Title and image are constant, so re-binding a recycled holder gives the same row.
            title = context.resources.getString(R.string.recipient_placeholder_title)
            leftImage = AppCompatResources.getDrawable(context, IconResources.ic_recipient_placeholder)
        }
    }
}

/*
 * Binds a BrandViewItem onto a round-image detail row: the title is capped at two lines, and the
 * row shows the icon and badge and a value that ValueFormatter colours when incoming. A click
 * passes only the item's id to the listener.
 */
package operationslist

import androidx.recyclerview.widget.RecyclerView
import operationslist.UnacceptedTransferItem.BrandViewItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageRoundDetailView

internal class BrandTransferViewHolder(
    private val brandView: ItemImageRoundDetailView
) : RecyclerView.ViewHolder(brandView) {

    fun bind(item: BrandViewItem, clickListener: ItemClickListener) {
        brandView.apply {
            title = item.title
            titleMaxLines = 2
            leftImage = item.icon
            badge = item.badge
            value = ValueFormatter.format(context, item.value, item.incoming)
            // The listener is set again on each bind, so a recycled row reports the id of the item
            // it currently shows.
            setOnClickListener { clickListener.onTransferClick(transferId = item.id) }
        }
    }
}

package operationslist

import androidx.recyclerview.widget.RecyclerView
import operationslist.UnacceptedTransferItem.BrandViewItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.b_2

internal class BrandTransferViewHolder(
    private val brandView: b_2
) : RecyclerView.ViewHolder(brandView) {

    /**
     * Binds a brand transfer row; titles wrap to two lines at most and clicks report the item id.
     */
    fun bind(item: BrandViewItem, clickListener: ItemClickListener) {
        brandView.apply {
            title = item.title
            titleMaxLines = 2
            leftImage = item.icon
            badge = item.badge
            value = ValueFormatter.format(context, item.value, item.incoming)
            setOnClickListener { clickListener.onTransferClick(transferId = item.id) }
        }
    }
}

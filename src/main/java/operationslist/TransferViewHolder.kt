/*
 * Binds a ViewItem onto a vector-image detail row with the same fields as the brand row. The title
 * is capped at two lines, and the value is coloured by ValueFormatter when incoming.
 */
package operationslist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import operationslist.UnacceptedTransferItem.ViewItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView

internal class TransferViewHolder(
    private val transferView: ItemVectorFadeDetailView
) : RecyclerView.ViewHolder(transferView) {

    fun bind(item: ViewItem, clickListener: ItemClickListener) {
        transferView.apply {
            title = item.title
            titleMaxLines = 2
            leftImage = item.icon
            badge = item.badge
            value = ValueFormatter.format(context, item.value, item.incoming)
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            setOnClickListener { onTransferClick(clickListener, item, it) }
        }
    }

    private fun onTransferClick(
        clickListener: ItemClickListener,
        item: ViewItem,
        view: View
    ) {
        // Only the transfer id reaches the listener.
        clickListener.onTransferClick(transferId = item.id)
    }
}

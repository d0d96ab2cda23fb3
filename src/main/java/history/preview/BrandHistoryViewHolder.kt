/*
 * Fills an ItemDetailView with a brand operation's title, limited to two lines, and its amount,
 * which is coloured when the operation is incoming.
 */
package history.preview

import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemDetailView

class BrandHistoryViewHolder(
    private val view: ItemDetailView
) : RecyclerView.ViewHolder(view) {

    fun bind(item: HistoryItem.HistoryBrandViewItem, clickListener: HistoryClickListener) {
        view.setTitle(item.title)
        view.titleMaxLines = 2
        view.setValue(HistoryValueFormatter.format(view.context, item.value, item.incoming))
        // Set again on every bind, so a recycled view reports the current item's id.
        view.setOnClickListener {
            clickListener.onHistoryItemClick(item.id)
        }
    }
}

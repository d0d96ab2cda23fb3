/*
 * Binds a plain history row into an ItemVectorFadeDetailView: the title is limited to two lines,
 * the amount is coloured when incoming, and taps report the operation id. The click listener is
 * replaced on each bind.
 */
package history.preview

import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView

internal class HistoryViewHolder(
    private val view: ItemVectorFadeDetailView
) : RecyclerView.ViewHolder(view) {

    internal fun bind(item: HistoryItem.HistoryViewItem, clickListener: HistoryClickListener) {
        view.setTitle(item.title)
        view.titleMaxLines = 2
        view.setValue(HistoryValueFormatter.format(view.context, item.value, item.incoming))
        view.setOnClickListener {
            clickListener.onHistoryItemClick(item.id)
        }
    }
}

/*
 * Fills a vector-icon detail row from a ViewItem, mirroring the brand row; the amount comes from
 * colorizeAmount with the incoming flag.
 */
package app.history.ui

import androidx.recyclerview.widget.RecyclerView

import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView

internal class ViewItemViewHolder(private val detailView: ItemVectorFadeDetailView) :
    RecyclerView.ViewHolder(detailView) {

    fun bind(item: HistoryViewItem.ViewItem, clickListener: HistoryClickListener) {
        with(detailView) {
            title = item.title
            titleMaxLines = 2
            leftImage = item.icon
            badge = item.badge
            value = colorizeAmount(context, item.value, item.incoming)
            // Replaced on each bind so a recycled row reports this item's id.
            setOnClickListener { clickListener.onHistoryClick(item.id) }
        }
    }
}

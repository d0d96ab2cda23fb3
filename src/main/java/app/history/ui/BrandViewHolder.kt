/*
 * Fills a round-image detail row from a BrandViewItem; the amount text comes from colorizeAmount
 * with the item's incoming flag.
 */
package app.history.ui

import androidx.recyclerview.widget.RecyclerView

import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageRoundDetailView

internal class BrandViewHolder(private val detailView: ItemImageRoundDetailView) : RecyclerView.ViewHolder(detailView) {

    fun bind(item: HistoryViewItem.BrandViewItem, clickListener: HistoryClickListener) {
        with(detailView) {
            title = item.title
            titleMaxLines = 2
            leftImage = item.icon
            badge = item.badge
            value = colorizeAmount(context, item.value, item.incoming)
            // Reset on each bind so a recycled row reports this item's id.
            setOnClickListener { clickListener.onHistoryClick(item.id) }
        }
    }
}

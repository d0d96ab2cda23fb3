/*
 * Fills a titled card with a request-money item's title and passes that item to onClick when the
 * card is tapped.
 */
package recipient.ui

import adapter.ItemViewHolder.ViewItemMarker
import widget2.TitledCardView

class RequestMoneyViewHolder(val view: TitledCardView,
                             private val onClick: ((ViewItem) -> Unit)) : ItemViewHolder<RecipientRequestMoneyViewItem>(view), ViewItemMarker {

    fun bind(item: RecipientRequestMoneyViewItem) {
        with(view) {
            title = item.title
            // Always enabled, because this item type has no availability flag.
            isEnabled = true

            setOnClickListener { onClick(item) }
        }
    }
}

package listdiff

import androidx.recyclerview.widget.DiffUtil
import listitems.AllOffersListItem
import listitems.OfferItem

/**
 * Offers are the same item when their campaign ids match; any other row is the same item as a row
 * of its own class, since the list holds at most one of each. Contents compare by equality.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<AllOffersListItem>() {

    override fun areItemsTheSame(oldItem: AllOffersListItem, newItem: AllOffersListItem): Boolean {
        return if (oldItem is OfferItem && newItem is OfferItem) {
            oldItem.offer.campaignId == newItem.offer.campaignId
        } else {
            oldItem::class == newItem::class
        }
    }

    override fun areContentsTheSame(oldItem: AllOffersListItem, newItem: AllOffersListItem): Boolean {
        return oldItem == newItem
    }
}

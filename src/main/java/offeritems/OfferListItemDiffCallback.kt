package offeritems

import androidx.recyclerview.widget.DiffUtil

/**
 * Offers are the same item when their campaign ids match; placeholders carry no content, so any
 * two are the same.
 */
class OfferListItemDiffCallback : DiffUtil.ItemCallback<OfferListItem>() {

    override fun areItemsTheSame(oldItem: OfferListItem, newItem: OfferListItem): Boolean =
        if (oldItem is OfferListItem.OfferItem && newItem is OfferListItem.OfferItem) {
            oldItem.offer.campaignId == newItem.offer.campaignId
        } else {
            oldItem === newItem
        }

    override fun areContentsTheSame(oldItem: OfferListItem, newItem: OfferListItem): Boolean = oldItem == newItem
}

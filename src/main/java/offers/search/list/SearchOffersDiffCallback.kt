/*
 * Tells RecyclerView's DiffUtil how search list items compare. Two offers are the same item when
 * their campaign ids match, and unchanged when their offer entities are equal. Progress items
 * count as matching each other.
 */
package offers.search.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

internal class SearchOffersDiffCallback : DiffUtil.ItemCallback<SearchOffersItem>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: SearchOffersItem, newItem: SearchOffersItem): Boolean =
        if (oldItem is SearchOffer && newItem is SearchOffer) {
            oldItem.offer == newItem.offer
        } else {
            oldItem is SearchOffersProgress && newItem is SearchOffersProgress
        }

    override fun areItemsTheSame(oldItem: SearchOffersItem, newItem: SearchOffersItem): Boolean =
        if (oldItem is SearchOffer && newItem is SearchOffer) {
            oldItem.offer.campaignId == newItem.offer.campaignId
        } else {
            oldItem == newItem
        }
}

package app.cards.bindings

import androidx.recyclerview.widget.DiffUtil
import app.cards.offers.InfoOfferEntity

/**
 * Offer rows are identified by their offer type, so a changed text or icon updates the row in
 * place; contents are compared by full equality.
 */
class InfoOfferDiffCallback : DiffUtil.ItemCallback<InfoOfferEntity>() {

    override fun areItemsTheSame(oldItem: InfoOfferEntity, newItem: InfoOfferEntity): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: InfoOfferEntity, newItem: InfoOfferEntity): Boolean =
        oldItem == newItem
}

package app.cards.injectors

import androidx.recyclerview.widget.DiffUtil
import pin.card.CardActionItem

/**
 * Card action rows are identified by their action; contents are compared by all fields, so a new
 * text or icon rebinds the row.
 */
class CardActionItemDiffCallback : DiffUtil.ItemCallback<CardActionItem>() {

    override fun areItemsTheSame(oldItem: CardActionItem, newItem: CardActionItem): Boolean =
        oldItem.action == newItem.action

    override fun areContentsTheSame(oldItem: CardActionItem, newItem: CardActionItem): Boolean =
        oldItem == newItem
}

package cards.ui

import androidx.recyclerview.widget.DiffUtil
import ru.quasano.money.cards.order.designSettings.domain.CardsHeaderViewEntity

/**
 * Header cards are identified by id; contents are compared by all fields, so a change of image,
 * colour or progress rebinds the card.
 */
class CardsHeaderDiffCallback : DiffUtil.ItemCallback<CardsHeaderViewEntity>() {

    override fun areItemsTheSame(oldItem: CardsHeaderViewEntity, newItem: CardsHeaderViewEntity): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CardsHeaderViewEntity, newItem: CardsHeaderViewEntity): Boolean =
        oldItem == newItem
}

/*
 * Holds display data for an offer entry in a card list, as a CardItem. Unlike InternalCardItem,
 * its description may be null and its image defaults to null.
 */
package app.cards.presentation

import ru.quasano.money.cards.api.model.Image
import ru.quasano.money.cards.entity.CardItemType

data class OfferCardItem(
        override val type: CardItemType,
        override val title: String,
        override val description: String?,
        val imageResource: Int,
        override val image: Image? = null
) : CardItem {
    /**
     * As in InternalCardItem, count yields the image resource id.
     */
    override val count: Int
        get() = imageResource
}

/*
 * Holds the display data for one card entry in a card list, as a CardItem. The type, title,
 * description and image fields satisfy CardItem. The other fields belong to this item alone.
 * cardId, subValue and appContaclessPaymentStatus default to null, and isMultiCurrencyCard
 * defaults to false.
 */
package app.cards.presentation

import ru.quasano.money.cards.api.model.Image
import ru.quasano.money.cards.entity.CardItemType
import ru.quasano.money.cards.entity.CardStateTypeEntity
import ru.quasano.money.cards.entity.CardType

data class InternalCardItem(
        override val type: CardItemType,
        override val title: String,
        override val description: String,
        val imageResource: Int,
        override val image: Image?,
        val cardId: String? = null,
        val cardType: CardType,
        val actionName: String?,
        val isAlertNeed: Boolean,
        val value: String,
        val subValue: String? = null,
        val isMultiCurrencyCard: Boolean = false,
        val frontImage: Image?,
        val state: CardStateTypeEntity?,
        val appContaclessPaymentStatus: ContactlessPaymentStatus? = null
) : CardItem {
    /**
     * count returns imageResource, the drawable id, not a count of anything.
     */
    override val count: Int
        get() = imageResource
}

/*
 * Holds a flat card row plus its optional short delivery-info row, which Room attaches by matching
 * that row's id to the card's id.
 */
package app.cards.mapping

import androidx.room.Embedded
import androidx.room.Relation
import cards.model.Card
import ru.quasano.money.cards.db.entity.CardFlatEntityDB
import ru.quasano.money.cards.db.entity.DeliveryInfoShortEntityDB

data class CardEntityDB(
    @Embedded val cardFlat: CardFlatEntityDB,
    @Relation(
        parentColumn = "id",
        entityColumn = "id"
    ) val deliveryInfoShort: DeliveryInfoShortEntityDB?
) {

    /**
     * Builds both rows from one domain Card for an account and list index.
     */
    constructor(accountId: String, card: Card, index: Int) : this(
        cardFlat = CardFlatEntityDB(accountId, card, index),
        deliveryInfoShort = createDeliveryInfoShortEntityDB(accountId, card)
    )
}

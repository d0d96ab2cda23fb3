/*
 * Common shape of card list items: a type, a title, a count, and an optional image and
 * description.
 */
package app.cards.presentation

import ru.quasano.money.cards.api.model.Image
import ru.quasano.money.cards.entity.CardItemType

sealed interface CardItem {

    val type: CardItemType
    val image: Image?
    val title: String
    val description: String?
    val count: Int

}

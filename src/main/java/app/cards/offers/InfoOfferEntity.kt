/*
 * Holds one info offer's type, message text and icon resource.
 */
package app.cards.offers

import ru.quasano.money.cards.cardsList.presentation.model.InfoOfferType

data class InfoOfferEntity(
    val type: InfoOfferType,
    val message: String,
    val iconResId: Int
)

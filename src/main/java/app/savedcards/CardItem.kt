package app.savedcards

import ru.quasano.money.loyalty.cards.model.LoyaltyCardExtendedEntity

/**
 * A saved loyalty card of the account shown in the saved cards list.
 */
data class CardItem(val card: LoyaltyCardExtendedEntity) : StabilityMarker

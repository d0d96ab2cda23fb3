package savedcards

import app.savedcards.CardItem
import app.savedcards.PartnerItem
import ru.quasano.money.loyalty.cards.allPartners.toPartnerItem
import ru.quasano.money.loyalty.cards.model.LoyaltyCardExtendedEntity
import teldazo.PartnerStateEntity

/**
 * Turns a stored card of the account into its row of the saved cards list.
 */
fun mapLoyaltyCardToCardItem(card: LoyaltyCardExtendedEntity): CardItem = CardItem(card)

/**
 * Turns a catalog partner into its row of the saved cards list.
 */
fun mapPartnerToPartnerItem(partner: PartnerStateEntity): PartnerItem = PartnerItem(partner.toPartnerItem())

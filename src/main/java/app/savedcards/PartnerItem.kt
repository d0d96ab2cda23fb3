package app.savedcards

import ru.quasano.money.loyalty.cards.allPartners.PartnersListItem

/**
 * A catalog partner offered in the saved cards list for adding a new card.
 */
data class PartnerItem(val partner: PartnersListItem.PartnerItem) : StabilityMarker

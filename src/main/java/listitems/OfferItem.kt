package listitems

import ru.quasano.money.offers.entity.OfferListViewEntity

/**
 * A recommended offer.
 */
data class OfferItem(val offer: OfferListViewEntity) : AllOffersListItem()

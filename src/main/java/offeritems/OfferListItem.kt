package offeritems

import ru.quasano.money.offers.entity.OfferListViewEntity

/**
 * A row of the horizontal offer carousels: an offer, or a placeholder shown while offers load.
 */
sealed class OfferListItem {

    object Placeholder : OfferListItem()

    data class OfferItem(val offer: OfferListViewEntity) : OfferListItem()
}

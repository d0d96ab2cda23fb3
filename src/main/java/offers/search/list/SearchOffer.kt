/*
 * Wraps one offer entity as a list item typed SEARCH_OFFER by default.
 */
package offers.search.list

import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.search.presentation.entity.SearchOffersItemType

data class SearchOffer(
    override val type: SearchOffersItemType = SearchOffersItemType.SEARCH_OFFER,
    val offer: OfferListViewEntity
) : SearchOffersItem()

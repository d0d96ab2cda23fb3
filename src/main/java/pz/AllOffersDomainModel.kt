/*
 * Holds an immutable snapshot of all-offers data: accepted offers, recommended offers with an
 * after cursor and a more-items flag, and filter lists. Every field except impressionId has a
 * default.
 */
package pz

import ru.quasano.money.offers.filters.domain.OfferFilterItem

import offers2.Offer

data class AllOffersDomainModel(
    val acceptedOffers: AcceptedOffers = AcceptedOffers.AcceptedOffersEmpty,
    val recommendations: List<Offer> = emptyList(),
    val impressionId: String,
    val scrollToTop: Boolean = false,
    val hasMoreRecommendedItems: Boolean = false,
    val after: String? = null,
    val deeplinkFilterIds: List<String> = emptyList(),
    val categories: List<OfferFilterItem> = emptyList(),
    val cashbackTypes: List<OfferFilterItem> = emptyList()
)

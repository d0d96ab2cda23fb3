package pz

import api.error.Failure

import offers2.Offer

/**
 * Empty, failed and non-empty results are distinct states.
 */
sealed class AcceptedOffers {
    object AcceptedOffersEmpty : AcceptedOffers()

    data class Error(
        val failure: Failure
    ) : AcceptedOffers()

    data class Content(
        val items: List<Offer>
    ) : AcceptedOffers()
}

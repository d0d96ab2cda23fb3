/*
 * Models the accepted offers section as exactly one of three cases: nothing, a Failure, or a list
 * of Offer items.
 */
package pz

import api.error.Failure

import offers2.Offer

sealed class AcceptedOffers {
    object AcceptedOffersEmpty : AcceptedOffers()

    data class AcceptedOffersError(
        val failure: Failure
    ) : AcceptedOffers()

    data class AcceptedOffersContent(
        val items: List<Offer>
    ) : AcceptedOffers()
}

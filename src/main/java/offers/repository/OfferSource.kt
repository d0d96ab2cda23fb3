/*
 * Contract for fetching offers together with an impression id string.
 */
package offers.repository

import offers2.Offer

interface OfferSource {
    fun loadOffers(): Pair<List<Offer>, String>
}

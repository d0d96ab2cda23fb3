/*
 * Two forms of input for an offer screen: one carries only a campaign id, the other a full Offer.
 * Both share the impression id, the place and the read-only flag.
 */
package app.offers.model

import offers2.Offer
import ru.quasano.money.offers.api.model.OfferPlaceType

sealed class OfferScreenModel {
    data class IDDomainModel(
        val campaignId: String,
        val impressionId: String,
        val place: OfferPlaceType,
        val readonlyMode: Boolean
    ) : OfferScreenModel()


    data class OfferDomainModel(
        val offer: Offer,
        val impressionId: String,
        val place: OfferPlaceType,
        val readonlyMode: Boolean
    ) : OfferScreenModel()

}

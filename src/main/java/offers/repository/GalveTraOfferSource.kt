/*
 * Loads the offer feed for the bonus-history placement and returns its items with the impression
 * id. Any failure yields an empty list and an empty id instead of an error.
 */
package offers.repository

import api.result.Outcome
import repository.OfferApiRepository
import offers2.Offer
import ru.quasano.money.offers.api.model.OfferPlaceType

internal class GalveTraOfferSource(private val offerApiRepository: OfferApiRepository) : OfferSource {
    override fun loadOffers() =
        when (val result = offerApiRepository.getOfferFeed(
            placeType = OfferPlaceType.BONUS_HISTORY
        )
        ) {
            is api.result.Outcome.Success -> result.value.items to result.value.impressionId
            is api.result.Outcome.Failure -> emptyList<Offer>() to ""
        }
}

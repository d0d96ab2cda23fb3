/*
 * Turns one offer, its impression id and its placement type into displayable intent items.
 */
package details.mappers

import app.operation.model.OfferIntentItem
import offers2.Offer
import ru.quasano.money.offers.api.model.OfferPlaceType

interface OfferIntentsProvider {
    fun createIntents(offer: Offer, impressionId: String, offerPlaceType: OfferPlaceType): List<OfferIntentItem>
}

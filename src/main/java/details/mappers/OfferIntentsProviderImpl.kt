/*
 * Builds a single intent item for an offer. The shared list mapper makes the view entity, and its
 * title is then replaced with a merchant-and-discount line before it is wrapped with the
 * impression id and placement.
 */
package details.mappers

import app.offers.mapping.formatDiscountValue
import app.operation.model.OfferIntentItem
import offers2.Offer
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.repository.mappers.OfferListMapper

class OfferIntentsProviderImpl(private val offerListMapper: OfferListMapper) : OfferIntentsProvider {

    override fun createIntents(offer: Offer, impressionId: String, offerPlaceType: OfferPlaceType): List<OfferIntentItem> {
        return listOf(
            OfferIntentItem(
                OfferIntent(
                    offer = offerListMapper.toOfferListViewEntity(offer).withSubtitle(offer),
                    impressionId = impressionId,
                    source = offerPlaceType
                )
            )
        )
    }
    /**
     * Returns a copy whose title is the merchant name, a colon and a space, then the formatted
     * discount. A blank merchant name leaves only the discount.
     */
    private fun OfferListViewEntity.withSubtitle(offer: Offer): OfferListViewEntity {
        return copy(
            title = buildString {
                if (offer.merchant.name.isNotBlank()) {
                    append(offer.merchant.name)
                    append(": ")
                }
                append(offer.discount.formatDiscountValue())
            }
        )
    }
}

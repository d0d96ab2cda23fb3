/*
 * Builds a deeplink-placed OfferIntent from just a campaign id, marking the wrapped offer entity
 * as not accepted.
 */
package offers.details.state

import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.entity.OfferListViewEntity

fun createDeeplinkIntent(offerId: String): OfferIntent {
    return OfferIntent(OfferListViewEntity(campaignId = offerId, isAccepted = false), "", OfferPlaceType.DEEPLINK)
}

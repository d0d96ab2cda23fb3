package offers.command

import ru.quasano.money.offers.details.OfferIntent

/**
 * What opening an offer leads to: a URL offer with an accept link opens that link, any other offer
 * opens its details screen.
 */
sealed class ActionResponse {

    data class OpenUrl(val url: String) : ActionResponse()

    data class OpenOffer(val offerIntent: OfferIntent) : ActionResponse()
}

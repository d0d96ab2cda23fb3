package app.operation.model

import ru.quasano.money.offers.details.OfferIntent

/**
 * One offer row of the details screen; the offer intent is passed on whole when the row is tapped.
 */
data class OfferIntentItem(
    val offer: OfferIntent
) : DetailsItem()

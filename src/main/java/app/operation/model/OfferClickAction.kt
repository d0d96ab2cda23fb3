package app.operation.model

import ru.quasano.money.offers.details.OfferIntent

/**
 * Tap on an offer row; carries the whole offer intent, not just its entity.
 */
data class OfferClickAction(
    val offerIntent: OfferIntent
) : OperationDetailsAction()

/*
 * View command holding an OfferIntent and passing it to the OperationDetailsView's openOffer when
 * invoked.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import ru.quasano.money.offers.details.OfferIntent

internal class OpenOfferAction(
    private val intent: OfferIntent
) : (OperationDetailsView) -> Unit {

    override fun invoke(view: OperationDetailsView) {
        view.openOffer(intent)
    }
}

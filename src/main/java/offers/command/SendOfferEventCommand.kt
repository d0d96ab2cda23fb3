/*
 * Asks to report a viewable impression for the offer at position in offers, under impressionId and
 * place; transform turns the send outcome into an action.
 */
package offers.command

import api.result.Outcome
import offers2.Offer
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.evtatia.sdk.march.Command

data class SendOfferEventCommand<ACTION : Any>(
    val place: OfferPlaceType,
    val impressionId: String,
    val position: Int,
    val offers: List<Offer>,
    override val transform: (Outcome<Unit>) -> ACTION
) : Command<Outcome<Unit>, ACTION>

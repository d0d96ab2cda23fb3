/*
 * Carries the offer to open, its placement and impression id; transform maps the chosen
 * ActionResponse, an open URL or open offer screen, into an action.
 */
package offers.command

import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.evtatia.sdk.march.Command

data class OpenOfferCommand<ACTION : Any>(
    val value: OfferListViewEntity,
    val place: OfferPlaceType,
    val impressionId: String,
    override val transform: (ActionResponse) -> ACTION
) : Command<ActionResponse, ACTION>

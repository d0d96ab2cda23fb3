/*
 * Describes a request to load the offer feed for one placement, with transform turning the
 * repository outcome into an action.
 */
package offers.command

import api.result.Outcome
import offers.api.model.OffersResponse
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.evtatia.sdk.march.Command

data class LoadOffersCommand<ACTION : Any>(
    val place: OfferPlaceType,
    override val transform: (Outcome<OffersResponse>) -> ACTION
) : Command<Outcome<OffersResponse>, ACTION>

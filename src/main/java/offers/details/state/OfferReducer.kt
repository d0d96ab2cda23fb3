package offers.details.state

import ru.quasano.money.offers.details.OfferDetailsEvent
import ru.quasano.money.offers.details.OfferDetailsState
import ru.evtatia.sdk.march.Command

/**
 * One step returns the next screen state, an optional command (null when nothing runs) and the
 * resulting OfferState.
 */
interface OfferReducer :
    (OfferDetailsState, OfferDetailsEvent) -> Triple<OfferDetailsState, Command<*, OfferDetailsEvent>?, OfferState?>

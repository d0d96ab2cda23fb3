/*
 * Screen contract: state is observed as LiveData and events arrive through handleEvent.
 */
package bonus.history.ui

import androidx.lifecycle.LiveData
import app.offers.details.OfferDialogEvent
import ru.quasano.money.galveTra.domain.GalveTraState

internal interface GalveTraContract {
    val state: LiveData<GalveTraState>
    fun handleEvent(event: OfferDialogEvent)
}

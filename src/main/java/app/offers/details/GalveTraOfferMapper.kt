/*
 * Turns each GalveTraContract state into a ViewState of an offer-detail effect. Content states
 * open an offer, the merchant-info state shows a dialog, and any other state gives an empty
 * ViewState.
 */
package app.offers.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.common.action.ViewState
import bonus.history.ui.GalveTraContract
import ru.quasano.money.galveTra.domain.GalveTraState
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.details.OfferIntent

internal class GalveTraOfferMapper(viewModel: GalveTraContract) {

    /**
     * The mapping runs on each new state while this LiveData has an observer.
     */
    val effects: LiveData<ViewState<OfferDetailsEffect>> = viewModel.state.map(::mapBonusState)

    private fun mapBonusState(galveTraState: GalveTraState): ViewState<OfferDetailsEffect> {
        return when (galveTraState) {
            is GalveTraState.Content -> {
                val offer = galveTraState.offer
                val acceptUrl = offer.acceptUrl
                // A URL offer opens as a web page only when acceptUrl is non-null. If acceptUrl is
                // null, it falls back to full details with source BONUS_HISTORY.
                val effect = if (offer.isUrlOffer && acceptUrl != null) {
                    OfferDetailsEffect.WebOfferDetails(acceptUrl)
                } else {
                    OfferDetailsEffect.FullOfferDetails(
                        OfferIntent(
                            offer = offer,
                            impressionId = galveTraState.impressionId,
                            source = OfferPlaceType.BONUS_HISTORY
                        )
                    )
                }
                ViewState.Content(effect)
            }
            is GalveTraState.MerchantInfoDialog -> {
                val effect = OfferDetailsEffect.ShowMerchantInfoDialog(galveTraState.merchantInfo, galveTraState.erid)
                ViewState.Content(effect)
            }
            else -> ViewState.Empty()
        }
    }
}

/*
 * Offers screen state is loading, content or error, and each variant keeps its placement.
 */
package offers.launcher.contract

import api.error.Failure
import offers2.Offer
import ru.quasano.money.offers.api.model.OfferPlaceType

sealed class OffersState {
	/**
	 * isUpdating marks Content as busy for isLoadingOrUpdating while its items are kept.
	 */
	data class Content(
		val place: OfferPlaceType,
		val items: List<Offer>,
		val impressionId: String,
		val isUpdating: Boolean,
	) : OffersState()

	data class Loading(val place: OfferPlaceType) : OffersState()

	data class Error(val place: OfferPlaceType, val fail: Failure) : OffersState()
}

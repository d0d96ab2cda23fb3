/*
 * Inputs to the offers screen: load results and failures, dismiss and retry, requests to open
 * offer details, merchant info, a web page or a list offer, and an event for a list position.
 */
package offers.launcher.contract

import api.error.Failure
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import offers2.Offer

internal sealed class OffersViewAction {
	data class SuccessOffersLoaded(val items: List<Offer>, val impressionId: String) : OffersViewAction()
	data class Failed(val fail: Failure) : OffersViewAction()
	object Dismissed : OffersViewAction()
	object Retry : OffersViewAction()
	data class OpenOfferDetails(val offerIntent: OfferIntent): OffersViewAction()
	/**
	 * erid may be null, as in ShowMerchantInfoDialog.
	 */
	data class OpenMerchantInfo(val merchantInfo: MerchantInfoViewEntity, val erid: String?): OffersViewAction()
	data class OpenOfferWeb(val url: String): OffersViewAction()
	data class OpenOffer(val offer: OfferListViewEntity): OffersViewAction()
	data class SendOfferEvent(val position: Int): OffersViewAction()
}

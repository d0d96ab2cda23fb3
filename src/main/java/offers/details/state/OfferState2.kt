package offers.details.state

import api.error.Failure2
import offers2.Offer

sealed class OfferState2 {
    object Loading : OfferState2()
    object Started : OfferState2()
    data class Error(val failure: Failure2) : OfferState2()
    object Closed : OfferState2()
    object Dismissed : OfferState2()
    object Completed : OfferState2()
    /**
     * The shop URL is always paired with the offer it belongs to, so the screen never opens a link
     * without knowing its offer.
     */
    data class ShowingOfferUrlWithAccept(val shopUrl: String, val offer: Offer) : OfferState2()
    data class ShowingOfferUrl(val shopUrl : String, val inside : Boolean, val offer: Offer): OfferState2()
    /**
     * Only the accepted flag is kept here; the menu state holds no offer.
     */
    data class ShowingMenu(val isAccepted: Boolean): OfferState2()
    data class ShowingMerchantInfo(val offer: Offer): OfferState2()
}

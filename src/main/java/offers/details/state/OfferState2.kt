/*
 * Lists the states of the offer details flow. Loading, started, closed, dismissed and completed
 * carry no data, while the other states carry a failure, a menu acceptance flag, or an offer with
 * a shop URL to show.
 */
package offers.details.state

import api.error.Failure2
import offers2.Offer

sealed class OfferState {
    object Loading : OfferState()
    object Started : OfferState()
    data class Error(val failure: Failure2) : OfferState()
    object Closed : OfferState()
    object Dismissed : OfferState()
    object Completed : OfferState()
    data class ShowingOfferUrlWithAccept(val shopUrl: String, val offer: Offer) : OfferState()
    data class ShowingOfferUrl(val shopUrl : String, val inside : Boolean, val offer: Offer): OfferState()
    data class ShowingMenu(val isAccepted: Boolean): OfferState()
    data class ShowingMerchantInfo(val offer: Offer): OfferState()
}

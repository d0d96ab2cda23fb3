/*
 * Screen contract: report updates and open offer, shop or link URLs.
 */
package selvinor

import app.common.action.ScreenView

interface OfferView : ScreenView {
    fun notifyUpdated(isUpdated: Boolean)
    fun openOffer(url: String)
    fun openShop(url: String)
    fun openLink(url: String)
}

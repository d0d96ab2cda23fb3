/*
 * Presenter contract bound to an OfferView lifecycle: closes, opens URLs, shows campaigns and
 * records impressions.
 */
package selvinor

import app.common.action.ViewLifecycle

interface OfferPresenter : ViewLifecycle<OfferView> {
    fun close()
    fun openUrl(url: String)
    fun showCampaign(campaignId: String?, merchantName : String?)
    fun trackImpression(campaignId: String, merchantName : String?, impressionId:  String)
}

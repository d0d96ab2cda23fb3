package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Asks for the state of an app's subscription purchase (AppApi.getSubscriptionItem): the order it
 * belongs to and whether the subscription is loaded yet.
 */
class GetSubscriptionItemRequest(appId: Long, subscriptionId: Int, orderId: Int?) :
    WebApiRequest<PurchaseResult>("orders.getSubscriptionItem") {

    init {
        addParam("app_id", appId)
        addParam("subscription_id", subscriptionId)
        // A null order id leaves the parameter out.
        orderId?.let { addParam("order_id", it) }
    }

    override fun parse(responseJson: JSONObject): PurchaseResult =
        responseJson.getJSONObject("response").toPurchaseResult()
}

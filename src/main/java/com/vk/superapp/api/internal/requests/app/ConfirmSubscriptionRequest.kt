package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Confirms a subscription order and maps the numeric response to OK or FAILURE, as
 * OrderConfirmRequest does for a one-off order.
 */
class ConfirmSubscriptionRequest(appId: Long, orderId: Int, confirmHash: String) :
    WebApiRequest<SubscriptionConfirmResult>("orders.confirmSubscription") {

    init {
        addParam("app_id", appId)
        addParam("order_id", orderId)
        addParam("confirm_hash", confirmHash)
    }

    override fun parse(responseJson: JSONObject): SubscriptionConfirmResult {
        // Only a response of exactly 1 is OK.
        return if (responseJson.getInt("response") == 1) SubscriptionConfirmResult.OK else SubscriptionConfirmResult.FAILURE
    }
}

/*
 * Cancels a user's app subscription through orders.cancelUserSubscription, with pending_cancel
 * always set to 1, and maps the integer response to CancelResult.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class OrdersCancelUserSubscription(appId: Int, subscriptionId: Int) :
    WebApiRequest<OrdersCancelUserSubscription.CancelResult>("orders.cancelUserSubscription") {
    init {
        addParam("app_id", appId)
        addParam("subscription_id", subscriptionId)
        addParam("pending_cancel", 1)
    }

    override fun parse(responseJson: JSONObject): CancelResult {
        // A response of 1 gives SUCCESS and any other integer gives ERROR; a missing response
        // throws.
        return if (responseJson.getInt("response") == 1) CancelResult.SUCCESS else CancelResult.ERROR
    }

    enum class CancelResult {
        SUCCESS, ERROR
    }
}

package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.GameSubscription
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Loads one of the user's subscriptions in an app, the counterpart of
 * OrdersCancelUserSubscription.
 */
class GetGameSubscriptionRequest(appId: Long, subscriptionId: Int) :
    WebApiRequest<GameSubscription>("orders.getUserSubscription") {

    init {
        addParam("app_id", appId)
        addParam("subscription_id", subscriptionId)
    }

    override fun parse(responseJson: JSONObject): GameSubscription =
        GameSubscription.fromJson(responseJson.getJSONObject("response"))
}

package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.GameSubscription
import com.vk.superapp.api.internal.ApiRequest2
import org.json.JSONObject

/**
 * Loads one of the user's subscriptions in an app, the counterpart of
 * OrdersCancelUserSubscription.
 */
class GetGameSubscriptionRequest(appId: Long, subscriptionId: Int) :
    ApiRequest2<GameSubscription>("orders.getUserSubscription") {

    init {
        addParam("app_id", appId)
        addParam("subscription_id", subscriptionId)
    }

    override fun parse(responseJson: JSONObject): GameSubscription =
        GameSubscription.fromJson(responseJson.getJSONObject("response"))
}

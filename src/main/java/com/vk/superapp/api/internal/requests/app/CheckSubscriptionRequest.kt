package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Asks whether the current user is subscribed to the app, i.e. whether it is enabled for them
 * (AppApi.isAppEnabled); only a response of 1 is true.
 */
class CheckSubscriptionRequest(appId: Long) : WebApiRequest<Boolean>("apps.checkSubscription") {

    init {
        addParam("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): Boolean = responseJson.optInt("response") == 1
}

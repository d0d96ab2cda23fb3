package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Asks whether the app belongs to the current user's own apps (AppApi.checkAppFavorite); only a
 * response of 1 is true.
 */
class CheckOwnershipRequest(appId: Long) : WebApiRequest<Boolean>("apps.checkOwnership") {

    init {
        addParam("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): Boolean = responseJson.optInt("response") == 1
}

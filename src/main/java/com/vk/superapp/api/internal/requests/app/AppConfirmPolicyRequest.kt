package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.ApiRequest2
import org.json.JSONObject

/**
 * Confirms the app policy; any parsed response counts as success.
 */
class AppConfirmPolicyRequest(appId: Long) : ApiRequest2<Boolean>("apps.confirmPolicy") {
    init {
        putParam("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): Boolean = true
}

/*
 * Sends apps.confirmPolicy for one app id.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppConfirmPolicyRequest(appId: Long) : WebApiRequest<Boolean>("apps.confirmPolicy") {
    init {
        putParam("app_id", appId)
    }

    /**
     * Ignores the response body and returns true whenever parsing is reached.
     */
    override fun parse(responseJson: JSONObject): Boolean = true
}

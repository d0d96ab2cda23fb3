/*
 * Builds a request for apps.getDevicePermissions that sends one app id and turns the reply's
 * nested "response" object into AppPermissions through AppPermissions.fromJson.
 */
package com.vk.superapp.api.internal.requests.permission

import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONException
import org.json.JSONObject

/**
 * Helper class for `apps.getDevicePermissions`
 */
internal class GetDevicePermissions(appId: Long) : WebApiRequest<AppPermissions>("apps.getDevicePermissions") {

    /**
     * The parameter is added at construction, so the request is complete once created.
     */
    init {
        addParam("app_id", appId)
    }

    /**
     * Parse a response
     *
     * @param responseJson response
     */
    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): AppPermissions = AppPermissions.fromJson(
        responseJson.getJSONObject("response")
    )
}

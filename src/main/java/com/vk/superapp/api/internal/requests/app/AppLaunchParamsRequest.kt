/*
 * Asks apps.getAppLaunchParams for a mini app's launch parameters and turns the response object
 * into AppLaunchParams.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppLaunchParams
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppLaunchParamsRequest(miniAppId: Long, referer: String, groupId: Long?) :
    WebApiRequest<AppLaunchParams>("apps.getAppLaunchParams") {

    init {
        putParam("mini_app_id", miniAppId)
        putParam("referer", referer)
        // group_id is sent only when a group id is given; null leaves it out entirely.
        groupId?.let { putParam("group_id", it) }
    }

    override fun parse(responseJson: JSONObject): AppLaunchParams {
        // A missing response object throws instead of producing defaults.
        return AppLaunchParams.fromJson(responseJson.getJSONObject("response"))
    }
}

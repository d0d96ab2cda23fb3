/*
 * Loads one app through apps.get with extended data for the android platform and returns the first
 * item of the response.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppFields
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetRequest(
    appId: Long,
    ref: String? = null,
    appFields: List<AppFields>? = null,
) : WebApiRequest<WebApiApplication>("apps.get") {

    init {
        putParam("app_id", appId)
        putParam("extended", 1)
        putParam("platform", "android")
        // ref and app_fields are added only when given.
        ref?.let { putParam("ref", it) }
        // app_fields carries the value of each AppFields entry, not the enum itself.
        appFields?.let { putParam("app_fields", appFields.map { it.value}) }
    }

    override fun parse(responseJson: JSONObject): WebApiApplication {
        val json = responseJson.getJSONObject("response")
        // Only the first item is used; an empty items array throws.
        return WebApiApplication.CREATOR.fromJson(
            json.getJSONArray("items")
                .getJSONObject(0)
        )
    }
}

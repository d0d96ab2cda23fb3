/*
 * Fetches apps.getActionMenuApps for an app and builds an ActionMenuApps from the response's
 * optional title and its item list, where each item wraps an app object.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.ActionMenuApps
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetActionMenuRequest(appId: Int) : WebApiRequest<ActionMenuApps>("apps.getActionMenuApps") {
    init {
        addParam("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): ActionMenuApps {
        return responseJson.getJSONObject("response").let {
            // items is required, so a response without the array throws.
            val items = it.getJSONArray("items")
            val apps = mutableListOf<WebApiApplication>()
            for (i in 0 until items.length()) {
                // Non-object entries are skipped, but an object entry without an app object makes
                // the whole parse throw.
                items.optJSONObject(i)?.let { item ->
                    apps.add(WebApiApplication.CREATOR.fromJson(item.getJSONObject("app")))
                }
            }
            // A missing title becomes an empty string.
            ActionMenuApps(
                it.optString("title", ""),
                apps
            )
        }
    }
}

/*
 * Requests appWidgets.getWidgetPreview for a group's app widget, passing the code and type strings
 * unchanged.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppWidgetPreviewRequest(groupId: Long, appId: Long, code: String, type: String) :
    WebApiRequest<JSONObject>("appWidgets.getWidgetPreview") {
    init {
        addParam("group_id", groupId)
        addParam("app_id", appId)
        addParam("code", code)
        addParam("type", type)
    }

    override fun parse(responseJson: JSONObject): JSONObject {
        // Returns the raw response object for the caller to read; a missing response throws.
        return responseJson.getJSONObject("response")
    }
}

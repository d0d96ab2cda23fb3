/*
 * Requests the app scope list from auth.getAppScopes and turns each element of response.items into
 * a VkAuthAppScope, keeping the server's order.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthAppScope
import com.vk.superapp.api.internal.AnalyticsApiRequest
import org.json.JSONException
import org.json.JSONObject

internal class AppScopesRequest : AnalyticsApiRequest<List<VkAuthAppScope>>("auth.getAppScopes") {
    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): List<VkAuthAppScope> {
        val items = arrayListOf<VkAuthAppScope>()
        val response = responseJson.getJSONObject("response")
        val jsonArray = response.getJSONArray("items")
        // Each element must be a JSON object, because getJSONObject throws JSONException
        // otherwise, so one bad element fails the whole parse.
        for (i in 0 until jsonArray.length()) {
            items.add(VkAuthAppScope.parse(jsonArray.getJSONObject(i)))
        }
        return items
    }
}

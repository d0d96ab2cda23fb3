/*
 * Calls apps.checkAllowedScopes with a scopes string and turns the response array into a map from
 * scope name to whether it is allowed.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsCheckAllowedScopesRequest(appId: Long, scopes: String) :
    WebApiRequest<Map<String, Boolean>>("apps.checkAllowedScopes") {
    init {
        addParam("app_id", appId)
        addParam("scopes", scopes)
    }

    override fun parse(responseJson: JSONObject): Map<String, Boolean> {
        // A missing or non-array response yields an empty map rather than an error.
        val arrayResponse = responseJson.optJSONArray("response") ?: return emptyMap()
        // LinkedHashMap keeps the response order, and a repeated scope name keeps the later value.
        val result = LinkedHashMap<String, Boolean>()
        0.until(arrayResponse.length()).forEach {
            // Non-object entries are skipped, but an object lacking scope or allowed throws; for
            // example [{scope:"friends",allowed:true}] gives {friends=true}.
            arrayResponse.optJSONObject(it)?.let { scope ->
                result[scope.getString("scope")] = scope.getBoolean("allowed")
            }
        }
        return result
    }
}

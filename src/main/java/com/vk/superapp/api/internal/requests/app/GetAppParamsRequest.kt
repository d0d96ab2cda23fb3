package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Loads the named set of app parameters; the response object is read as a map of parameter name
 * to value.
 */
class GetAppParamsRequest(name: String) : WebApiRequest<Map<String, String>>("apps.getAppParams") {

    init {
        addParam("name", name)
    }

    override fun parse(responseJson: JSONObject): Map<String, String> {
        // A missing response object yields an empty map.
        val response = responseJson.optJSONObject("response") ?: return emptyMap()
        val result = LinkedHashMap<String, String>()
        response.keys().forEach { key -> result[key] = response.optString(key) }
        return result
    }
}

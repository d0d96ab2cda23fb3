/*
 * Asks auth.getCredentialsForApp for the credentials of one app id, sends analytics pairs
 * alongside, and maps each object in response.tokens to VkAuthAppCredentials.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.analytics.AnalyticsParams
import com.vk.superapp.api.dto.auth.VkAuthAppCredentials
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONException
import org.json.JSONObject

internal class CredentialsForAppRequest(appId: Long) : WebApiRequest<List<VkAuthAppCredentials>>("auth.getCredentialsForApp") {
    init {
        putParam("app_id", appId)
        // Every pair from a freshly built AnalyticsParams is added after app_id.
        for ((key, value) in AnalyticsParams().toPairs())
            addParam(key, value)
    }

    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): List<VkAuthAppCredentials> {
        // A missing or non-array tokens key yields an empty list rather than an error, but a
        // missing response object still throws.
        val tokensArray = responseJson.getJSONObject("response").optJSONArray("tokens") ?: return emptyList()
        val result = ArrayList<VkAuthAppCredentials>(tokensArray.length())
        for (i in 0 until tokensArray.length()) {
            // Entries that are not objects are skipped, so the result can be shorter than the
            // array; three entries with one number among them give two credentials.
            val tokenObject = tokensArray.optJSONObject(i) ?: continue
            result.add(VkAuthAppCredentials.fromJson(tokenObject))
        }
        return result
    }
}

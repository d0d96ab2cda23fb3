/*
 * Fetches silent auth providers from auth.getSilentAuthProviders, where response is itself an
 * array, and maps each object element to VkAuthSilentAuthProvider.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthSilentAuthProvider
import com.vk.superapp.api.internal.AnalyticsApiRequest
import org.json.JSONException
import org.json.JSONObject

internal class SilentAuthProvidersRequest : AnalyticsApiRequest<List<VkAuthSilentAuthProvider>>("auth.getSilentAuthProviders") {
    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): List<VkAuthSilentAuthProvider> {
        // getJSONArray throws JSONException when response is missing or is not an array.
        val response = responseJson.getJSONArray("response")
        val providers = if (response != null) {
            val result = ArrayList<VkAuthSilentAuthProvider>(response.length())
            for (i in 0 until response.length()) {
                // Elements that are not JSON objects are dropped, so the list keeps only the
                // object entries, in server order.
                val jsonObject = response.optJSONObject(i) ?: continue
                result.add(VkAuthSilentAuthProvider.fromJson(jsonObject))
            }
            result
        } else null
        return providers ?: emptyList()
    }
}

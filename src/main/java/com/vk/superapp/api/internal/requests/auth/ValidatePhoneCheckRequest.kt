/*
 * Builds a signed, auth-required auth.validatePhoneCheck call with an is_auth flag, an optional
 * app id and analytics pairs. It parses the nested response into VkAuthValidatePhoneCheckResponse.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.analytics.AnalyticsParams
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneCheckResponse
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONException
import org.json.JSONObject

internal class ValidatePhoneCheckRequest(isAuth: Boolean, appId: Long?) : WebApiRequest<VkAuthValidatePhoneCheckResponse>("auth.validatePhoneCheck") {
    init {
        addParam("is_auth", isAuth)
        // app_id is sent only when given, so a null leaves the key out entirely.
        if (appId != null) {
            addParam("app_id", appId)
        }
        // Analytics pairs are put before signRequest, so every param is already set when the
        // request is signed.
        for ((key, value) in AnalyticsParams().toPairs())
            putParam(key, value)
        signRequest()
        setAuthRequired(true)
    }

    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): VkAuthValidatePhoneCheckResponse {
        return VkAuthValidatePhoneCheckResponse.fromJson(responseJson.getJSONObject("response"))
    }
}

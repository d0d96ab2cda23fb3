/*
 * Confirms an email with a sid and code through auth.validateEmailConfirm and signs the request.
 * It builds VkAuthConfirmResponse from the response object plus the sid that was sent.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthConfirmResponse
import com.vk.superapp.api.internal.AnalyticsApiRequest
import org.json.JSONException
import org.json.JSONObject

/**
 * sid is kept as a property, unlike code, because parseResponse passes it to fromJson together
 * with the reply.
 */
internal class ValidateEmailConfirmRequest(
    private val sid: String,
    code: String,
    forceRemoveAccessToken: Boolean
) : AnalyticsApiRequest<VkAuthConfirmResponse>("auth.validateEmailConfirm") {
    init {
        addParam("sid", sid)
        addParam("code", code)
        setForceRemoveAccessToken(forceRemoveAccessToken)
        signRequest()
    }

    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): VkAuthConfirmResponse {
        val jsonObject = responseJson.getJSONObject("response")
        return VkAuthConfirmResponse.fromJson(jsonObject, sid)
    }
}

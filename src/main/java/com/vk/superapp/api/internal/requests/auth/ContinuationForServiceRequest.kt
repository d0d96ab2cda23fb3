/*
 * Builds an auth.getContinuationForService call from an app id and an optional silent token, token
 * uuid and phone validation sid. It signs the call and parses the nested response object into
 * VkAuthGetContinuationForServiceResponse.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthGetContinuationForServiceResponse
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONException
import org.json.JSONObject

internal class ContinuationForServiceRequest(
    appId: Int,
    silentToken: String?,
    silentTokenUuid: String?,
    phoneValidationSid: String?
) : WebApiRequest<VkAuthGetContinuationForServiceResponse>("auth.getContinuationForService") {
    init {
        putParam("app_id", appId)
        putParam("silent_token", silentToken)
        putParam("silent_token_uuid", silentTokenUuid)
        putParam("phone_validation_sid", phoneValidationSid)
        // signRequest runs last in init, after all four params are in place.
        signRequest()
    }

    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): VkAuthGetContinuationForServiceResponse {
        // The local shadows the parameter, and only the nested response object reaches fromJson; a
        // missing response key throws JSONException.
        val responseJson: JSONObject = responseJson.getJSONObject("response")
        return VkAuthGetContinuationForServiceResponse.fromJson(responseJson)
    }
}

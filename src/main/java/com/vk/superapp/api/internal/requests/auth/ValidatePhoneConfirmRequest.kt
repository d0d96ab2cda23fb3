/*
 * Confirms a phone through auth.validatePhoneConfirm with a sid plus whichever of code, validation
 * session and validation token are given. It builds VkAuthConfirmResponse from the response object
 * and the sid.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthConfirmResponse
import com.vk.superapp.api.internal.AnalyticsApiRequest
import org.json.JSONException
import org.json.JSONObject

/**
 * sid is kept as a property so parseResponse can hand it to fromJson along with the reply.
 */
internal class ValidatePhoneConfirmRequest(
    phone: String?,
    private var sid: String,
    code: String?,
    session: String?,
    token: String?,
    forceRemoveAccessToken: Boolean,
    canSkipPassword: Boolean,
    isCodeAutocomplete: Boolean
) : AnalyticsApiRequest<VkAuthConfirmResponse>("auth.validatePhoneConfirm") {
    init {
        addParam("phone", phone)
        addParam("sid", sid)
        // code, session and token are each sent only when non-null; a code alone sends code but no
        // validate_session or validate_token.
        if (code != null) {
            addParam("code", code)
        }
        if (session != null) {
            addParam("validate_session", session)
        }
        if (token != null) {
            addParam("validate_token", token)
        }
        // Both flags are always sent, even when false.
        addParam("can_skip_password", canSkipPassword)
        addParam("is_code_autocomplete", isCodeAutocomplete)
        setForceRemoveAccessToken(forceRemoveAccessToken)
    }

    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): VkAuthConfirmResponse {
        return VkAuthConfirmResponse.fromJson(responseJson.getJSONObject("response"), sid)
    }
}

/*
 * Sends a login and a force_password flag to auth.validateAccount and parses the nested response
 * object into VkAuthValidateAccountResponse. Unlike several sibling requests, this one is not
 * signed.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.api.internal.AnalyticsApiRequest
import org.json.JSONException
import org.json.JSONObject

internal class ValidateAccountRequest(login: String, forcePassword: Boolean) :
    AnalyticsApiRequest<VkAuthValidateAccountResponse>("auth.validateAccount") {
    init {
        addParam("login", login)
        addParam("force_password", forcePassword)
    }

    /**
     * A missing response object throws JSONException instead of giving a default.
     */
    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): VkAuthValidateAccountResponse {
        return VkAuthValidateAccountResponse.fromJson(responseJson.getJSONObject("response"))
    }
}

/*
 * Checks a login for a given source through auth.validateLogin, with an optional sid, and parses
 * the nested response object into VkAuthValidateLoginResponse.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthValidateLoginResponse
import com.vk.superapp.api.internal.AnalyticsApiRequest
import org.json.JSONException
import org.json.JSONObject

internal class ValidateLoginRequest(
    login: String,
    sid: String?,
    source: String
) : AnalyticsApiRequest<VkAuthValidateLoginResponse>("auth.validateLogin") {
    init {
        addParam("login", login)
        // sid may be null here and goes to addParam without a check, so how a null is handled
        // rests on addParam.
        addParam("sid", sid)
        addParam("source", source)
    }

    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): VkAuthValidateLoginResponse =
        VkAuthValidateLoginResponse.fromJson(responseJson.getJSONObject("response"))
}

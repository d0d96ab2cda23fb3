/*
 * Starts email validation for a sid through auth.validateEmail, signs the request, and returns the
 * sid string found in the reply.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.internal.AnalyticsApiRequest
import org.json.JSONException
import org.json.JSONObject

internal class ValidateEmailRequest(sid: String, forceRemoveAccessToken: Boolean) : AnalyticsApiRequest<String>("auth.validateEmail") {
    init {
        addParam("sid", sid)
        setForceRemoveAccessToken(forceRemoveAccessToken)
        signRequest()
    }

    /**
     * The returned sid is read from response.sid rather than echoed from the constructor, and
     * getString throws if it is absent.
     */
    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): String =
        responseJson.getJSONObject("response").getString("sid")
}

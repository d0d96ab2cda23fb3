package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.internal.AnalyticsApiRequest
import org.json.JSONException
import org.json.JSONObject

/**
 * Starts the validation of a phone: the server sends the code by the channel it picks (or by call
 * when [voice] is set) and answers with the validation session.
 */
internal class ValidatePhoneRequest(
    sid: String?,
    phone: String?,
    voice: Boolean,
    libverifySupport: Boolean,
    forceRemoveAccessToken: Boolean,
    disablePartial: Boolean,
    allowPush: Boolean,
    allowEmail: Boolean
) : AnalyticsApiRequest<VkAuthValidatePhoneResult>("auth.validatePhone") {
    init {
        // sid and phone are left out when null; the flags are always sent.
        addParam("sid", sid)
        addParam("phone", phone)
        addParam("voice", voice)
        addParam("libverify_support", libverifySupport)
        addParam("disable_partial", disablePartial)
        addParam("allow_push", allowPush)
        addParam("allow_email", allowEmail)
        setForceRemoveAccessToken(forceRemoveAccessToken)
    }

    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): VkAuthValidatePhoneResult {
        return VkAuthValidatePhoneResult.fromJson(responseJson.getJSONObject("response"))
    }
}

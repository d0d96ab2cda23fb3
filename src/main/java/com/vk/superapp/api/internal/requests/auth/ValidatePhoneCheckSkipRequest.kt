/*
 * Calls auth.validatePhoneCheckSkip and maps its integer reply to a ConfirmResult.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import org.json.JSONException
import org.json.JSONObject

internal class ValidatePhoneCheckSkipRequest : WebApiRequest<ConfirmResult>("auth.validatePhoneCheckSkip") {
    /**
     * Only the value 1 maps to OK, and 0 or any other integer maps to FAILURE; a non-numeric
     * response throws JSONException.
     */
    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): ConfirmResult =
        if (responseJson.getInt("response") == 1) ConfirmResult.OK else ConfirmResult.FAILURE
}

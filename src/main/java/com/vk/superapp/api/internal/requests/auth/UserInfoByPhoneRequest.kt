/*
 * Calls auth.getUserInfoByPhone without setting any params of its own and parses the nested
 * response object into GetUserInfoByPhone.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.GetUserInfoByPhone
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONException
import org.json.JSONObject

internal class UserInfoByPhoneRequest : WebApiRequest<GetUserInfoByPhone>("auth.getUserInfoByPhone") {
    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): GetUserInfoByPhone =
        GetUserInfoByPhone.fromJson(responseJson.getJSONObject("response"))

    /**
     * No params are set before signing, and this call needs auth.
     */
    init {
        setAuthRequired(true)
        signRequest()
    }
}

/*
 * Registers a new account through auth.signup from the form data and the session of the validated
 * phone, then reads the reply's response object into a sign-up result. No step between sending and
 * parsing is shown beyond the inherited request flow.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthSignUpResult
import com.vk.superapp.api.internal.AnalyticsApiRequest
import com.vk.superapp.core.api.models.VkGender
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers a new account for the phone validated in the session [sid].
 */
internal class SignUpRequest(
    firstName: String?,
    lastName: String?,
    fullName: String?,
    gender: VkGender,
    birthday: String?,
    phone: String?,
    sid: String,
    password: String?,
    extendedAuth: Boolean,
    profileType: String?,
    email: String?,
    canSkipPassword: Boolean
) : AnalyticsApiRequest<VkAuthSignUpResult>("auth.signup") {
    init {
        // Null strings are left out; the gender goes out as its numeric id.
        addParam("first_name", firstName)
        addParam("last_name", lastName)
        addParam("full_name", fullName)
        addParam("sex", gender.id)
        addParam("birthday", birthday)
        addParam("phone", phone)
        // sid is the only string that cannot be null, so every sign-up carries the session the
        // phone was validated in.
        addParam("sid", sid)
        addParam("password", password)
        addParam("extend", extendedAuth)
        addParam("profile_type", profileType)
        addParam("email", email)
        // The three boolean flags are passed on every call, whatever their value.
        addParam("can_skip_password", canSkipPassword)
    }

    @Throws(JSONException::class)
    override fun parseResponse(responseJson: JSONObject): VkAuthSignUpResult {
        // A reply without a response object throws the declared JSONException here.
        return VkAuthSignUpResult.fromJson(responseJson.getJSONObject("response"))
    }
}

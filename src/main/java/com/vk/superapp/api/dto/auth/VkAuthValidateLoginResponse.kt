/*
 * Parses the login-validation reply, mapping the required result string to a ValidateResult and
 * copying sid, phone and email.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthValidateLoginResponse(
    val result: ValidateResult,
    val sid: String?,
    val phone: String?,
    val email: String?
) {
    enum class ValidateResult(val value: String) {

        NEED_PASSWORD("need_password"),
        NEED_PHONE_CONFIRM("need_phone_confirm"),
        NEED_EMAIL_CONFIRM("need_email_confirm");
    }

    companion object Parser {
        fun fromJson(json: JSONObject): VkAuthValidateLoginResponse {
            val resultValue = json.getString("result")
            return VkAuthValidateLoginResponse(
                result = ValidateResult.values().first { it.value == resultValue },
                sid = json.optString("sid"),
                phone = json.optString("phone"),
                email = json.optString("email")
            )
        }
    }
}

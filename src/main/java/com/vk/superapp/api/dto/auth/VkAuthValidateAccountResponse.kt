/*
 * Parses the account-validation reply into flags that say whether the login is a phone or an
 * email, the next flow to follow and an optional sid.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthValidateAccountResponse(
    val isPhone: Boolean,
    val isEmail: Boolean,
    val flow: ValidateAccountFlow,
    val sid: String?,
) {
    enum class ValidateAccountFlow(val value: String) {

        NEED_PASSWORD_AND_VALIDATION("need_password_and_validation"),
        NEED_VALIDATION("need_validation"),
        NEED_PASSWORD("need_password"),
        NEED_REGISTRATION("need_registration");

        companion object {
            fun fromFlowName(flowName: String): ValidateAccountFlow {
                // Any flow_name outside the four listed values throws, and a missing key also
                // fails through getString in fromJson.
                return values().find { it.value == flowName }
                    ?: throw IllegalArgumentException("Unknown value for flow_name field")
            }
        }
    }

    companion object Parser {
        fun fromJson(json: JSONObject): VkAuthValidateAccountResponse {
            return VkAuthValidateAccountResponse(
                isPhone = json.optBoolean("is_phone"),
                isEmail = json.optBoolean("is_email"),
                flow = ValidateAccountFlow.fromFlowName(json.getString("flow_name")),
                sid = json.optString("sid")
            )
        }
    }
}

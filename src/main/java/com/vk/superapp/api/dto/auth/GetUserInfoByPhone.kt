/*
 * Builds a phone-lookup result from JSON, carrying a session id, a flow type, an optional profile
 * and phone details.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class GetUserInfoByPhone(
    val sid: String,
    val flowType: FlowType,
    val profile: VkAuthProfileInfo?,
    val maskedPhone: String?,
    val isOldPhone: Boolean?
) {

    companion object {
        /**
         * Throws when sid, flow_type or is_old_service_phone_number is absent, and the !! throws
         * if FlowType.fromValue gives null.
         */
        fun fromJson(
            json: JSONObject
        ): GetUserInfoByPhone = GetUserInfoByPhone(
            sid = json.getString("sid"),
            flowType = FlowType.fromValue(json.getString("flow_type"))!!,
            profile = if (json.has("profile")) {
                // The profile is parsed only when the key exists; otherwise it stays null.
                VkAuthProfileInfo.fromJson(json.getJSONObject("profile"))
            } else null,
            maskedPhone = json.optString("hidden_phone_number"),
            isOldPhone = json.getBoolean("is_old_service_phone_number")
        )
    }
}

/*
 * Reads the remote connect config: an external auth URL template and an optional edu auth URL.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkConnectRemoteConfig(
        val externalAuthUrlTemplate: String,
        val eduAuthUrl: String?
) {
    companion object {
        /**
         * optString without a fallback yields an empty string, not null, when edu_auth_url is
         * missing.
         */
        fun fromJson(json: JSONObject) = VkConnectRemoteConfig(
                externalAuthUrlTemplate = json.getString("user_visible_auth"),
                eduAuthUrl = json.optString("edu_auth_url")
        )
    }
}

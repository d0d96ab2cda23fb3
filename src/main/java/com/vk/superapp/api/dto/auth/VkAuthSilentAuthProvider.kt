/*
 * Parses one silent-auth provider entry: an app package, its sha256 value and a weight.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthSilentAuthProvider(
        val appPackage: String,
        val appSha: String?,
        val weight: Int
) {
    companion object {
        /**
         * getString throws if pkg or sha256 is missing, and weight falls back to 0.
         */
        fun fromJson(json: JSONObject) = VkAuthSilentAuthProvider(
                appPackage = json.getString("pkg"),
                appSha = json.getString("sha256"),
                weight = json.optInt("weight", 0)
        )
    }
}

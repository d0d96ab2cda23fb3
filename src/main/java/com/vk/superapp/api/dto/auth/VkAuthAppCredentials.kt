/*
 * Parses app credentials from JSON, where token and uuid are required and every other field falls
 * back to a default when absent.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthAppCredentials(
    val token: String,
    //time to live
    val ttlSeconds: Int,
    val uuid: String,
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val photo50: String?,
    val photo100: String?,
    val photo200: String?,
    val serviceInfo: String?
) {
    companion object {
        /**
         * getString throws a JSONException if token or uuid is missing. A missing ttl gives 0, and
         * missing names give empty strings. Phone, photos and service info use a null fallback, so
         * an absent key leaves the field null.
         */
        fun fromJson(json: JSONObject): VkAuthAppCredentials {
            return VkAuthAppCredentials(
                token = json.getString("token"),
                ttlSeconds = json.optInt("ttl", 0),
                uuid = json.getString("uuid"),
                firstName = json.optString("first_name", ""),
                lastName = json.optString("last_name", ""),
                phone = json.optString("phone", null),
                photo50 = json.optString("photo_50", null),
                photo100 = json.optString("photo_100", null),
                photo200 = json.optString("photo_200", null),
                serviceInfo = json.optString("service_info", null)
            )
        }
    }
}

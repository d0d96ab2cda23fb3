/*
 * Reads the super app token from a continuation-for-service JSON response.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthGetContinuationForServiceResponse(
        val superappToken: String
) {
    companion object {
        /**
         * getString throws JSONException if super_app_token is absent.
         */
        fun fromJson(json: JSONObject) = VkAuthGetContinuationForServiceResponse(
                superappToken = json.getString("super_app_token")
        )
    }
}

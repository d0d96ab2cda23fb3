/*
 * Maps a sign-up JSON reply to its mid and two optional hashes, with csrfHash taken from the key
 * hash.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthSignUpResult(
        val mid: Int,
        val directAuthHash: String?,
        val csrfHash: String?
) {
    companion object {
        /**
         * getInt throws unless mid is present and numeric, while either hash becomes null when its
         * key is absent.
         */
        fun fromJson(json: JSONObject) = VkAuthSignUpResult(
                mid = json.getInt("mid"),
                directAuthHash = json.optString("direct_auth_hash", null),
                csrfHash = json.optString("hash", null)
        )
    }
}

package com.vk.api.sdk.auth

import com.vk.api.sdk.KeyValueStorage
import com.vk.dto.common.id.UserId

/**
 * The signed-in user's token as it is kept in the storage: whose it is, the token and its secret,
 * its lifetime in seconds (0 for one that does not expire) and when it was issued.
 */
data class VkAccessToken(
    val userId: UserId,
    val accessToken: String,
    val secret: String?,
    val expiresInSec: Int,
    val createdMs: Long
) {

    /**
     * Writes the token to [storage].
     */
    fun save(storage: KeyValueStorage) {
        storage.put(KEY_USER_ID, userId.value.toString())
        storage.put(KEY_ACCESS_TOKEN, accessToken)
        storage.putOrRemove(KEY_SECRET, secret)
        storage.put(KEY_EXPIRES_IN, expiresInSec.toString())
        storage.put(KEY_CREATED, createdMs.toString())
    }

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_SECRET = "secret"
        private const val KEY_EXPIRES_IN = "expires_in"
        private const val KEY_CREATED = "created"

        /**
         * The token kept in [storage], or null when there is none (or no storage).
         */
        @JvmStatic
        fun restore(storage: KeyValueStorage?): VkAccessToken? {
            if (storage == null) return null
            val accessToken = storage.get(KEY_ACCESS_TOKEN) ?: return null
            return VkAccessToken(
                userId = UserId(storage.get(KEY_USER_ID)?.toLongOrNull() ?: 0L),
                accessToken = accessToken,
                secret = storage.get(KEY_SECRET),
                expiresInSec = storage.get(KEY_EXPIRES_IN)?.toIntOrNull() ?: 0,
                createdMs = storage.get(KEY_CREATED)?.toLongOrNull() ?: 0L
            )
        }

        /**
         * Removes the token from [storage].
         */
        @JvmStatic
        fun remove(storage: KeyValueStorage) {
            listOf(KEY_USER_ID, KEY_ACCESS_TOKEN, KEY_SECRET, KEY_EXPIRES_IN, KEY_CREATED)
                .forEach(storage::remove)
        }
    }
}

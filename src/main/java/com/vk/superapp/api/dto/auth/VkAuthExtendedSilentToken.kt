/*
 * Silent token with its uuid, expiry time, and the hashes and uuids provided.
 */
package com.vk.superapp.api.dto.auth

data class VkAuthExtendedSilentToken(
        val silentToken: String,
        val silentTokenUuid: String,
        val expireTime: Long,
        val providedHashes: List<String>,
        val providedUuids: List<String>
)

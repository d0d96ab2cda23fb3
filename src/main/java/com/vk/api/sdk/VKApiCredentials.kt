package com.vk.api.sdk

import com.vk.dto.common.id.UserId

/**
 * One set of API credentials: the access token, its secret for signed calls, its lifetime in
 * seconds (0 for one that does not expire), when it was issued and whose it is.
 */
data class VKApiCredentials(
    val accessToken: String,
    val secret: String?,
    val expiresInSec: Int,
    val createdMs: Long,
    val userId: UserId
) {
    /**
     * Whether the token may still be used: it has no lifetime or the lifetime has not run out.
     */
    fun isValid(nowMs: Long = System.currentTimeMillis()): Boolean =
        accessToken.isNotEmpty() && (expiresInSec <= 0 || createdMs + expiresInSec * 1000L > nowMs)
}

package com.vk.superapp.bridges.dto

import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId

/**
 * expiresInSec is in seconds while createdMs is in milliseconds; mix units carefully when
 * computing expiry.
 */
data class AuthData(val accessToken: String?, val userId: UserId, val secret: String?, val expiresInSec: Int, val createdMs : Long) {
    /**
     * Converts the raw Long id through the toUserId extension into a UserId.
     */
    constructor(accessToken: String?, userId: Long, secret: String?, expiresIn: Int, createdMs : Long) : this(accessToken, userId.toUserId(), secret, expiresIn, createdMs)
}

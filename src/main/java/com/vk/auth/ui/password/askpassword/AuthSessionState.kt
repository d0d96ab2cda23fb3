package com.vk.auth.ui.password.askpassword

import com.vk.dto.common.id.UserId

/**
 * A login with the password ended in a full auth session of [userId]; [createdMs] is the moment the
 * token was received, which [expiresInSec] counts from.
 */
data class AuthSessionState(
    val userId: UserId,
    val accessToken: String,
    val expiresInSec: Int,
    val createdMs: Long
) : VkAskPasswordState()

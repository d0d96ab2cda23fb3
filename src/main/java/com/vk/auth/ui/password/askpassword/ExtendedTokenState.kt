package com.vk.auth.ui.password.askpassword

/**
 * A partial token was extended with the password; [createdMs] is the moment of success, which
 * [expiresInSec] counts from.
 */
data class ExtendedTokenState(
    val accessToken: String,
    val expiresInSec: Int,
    val createdMs: Long
) : VkAskPasswordState()

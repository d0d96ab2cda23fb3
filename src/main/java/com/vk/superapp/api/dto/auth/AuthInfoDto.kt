package com.vk.superapp.api.dto.auth

/**
 * Auth info returned by the get-hashes request: the one-time nonce of the auth session.
 */
data class AuthInfoDto(
    val nonce: String
)

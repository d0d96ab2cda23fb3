package com.vk.superapp.api.dto.account

/**
 * Result of checking a new account password: how secure the server rates it and whether the
 * check ended the other sessions.
 */
data class AccountCheckPasswordResponse(
    val securityLevel: SecurityLevel,
    val isSessionDeleted: Boolean
) {
    /**
     * The server's security level code of the password.
     */
    data class SecurityLevel(val value: Int) {
        companion object {
            @JvmStatic
            fun fromValue(value: Int): SecurityLevel = SecurityLevel(value)
        }
    }
}

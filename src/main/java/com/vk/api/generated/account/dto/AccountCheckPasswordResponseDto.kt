package com.vk.api.generated.account.dto

import com.google.gson.annotations.SerializedName

/**
 * The answer of account.checkPassword: the server's security level code of the password and
 * whether the check ended the other sessions.
 */
data class AccountCheckPasswordResponseDto(
    @SerializedName("security_level")
    val securityLevel: Int,
    @SerializedName("is_session_deleted")
    val isSessionDeleted: Boolean
)

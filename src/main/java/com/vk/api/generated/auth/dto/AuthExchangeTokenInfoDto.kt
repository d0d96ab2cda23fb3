package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

/**
 * One item of auth.getExchangeTokensInfo: the account an exchange token belongs to and the id of
 * its session.
 */
data class AuthExchangeTokenInfoDto(
    @SerializedName("user")
    val user: AuthExchangeTokenInfoUserDto? = null,
    @SerializedName("session_id")
    val sessionId: String? = null
)

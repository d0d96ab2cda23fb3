package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

/**
 * Answer of auth.getExchangeToken: an exchange token for each user of the session. May be
 * missing.
 */
data class AuthGetExchangeTokenResponseDto(
    @SerializedName("users")
    val users: List<UserTokenDto>? = null
) {
    /**
     * The exchange token of one user.
     */
    data class UserTokenDto(
        @SerializedName("user_id")
        val userId: UserId? = null,
        @SerializedName("token")
        val token: String? = null
    )
}

package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of auth.checkAccess: the token that proves the access check passed.
 */
data class AuthCheckAccessResponseDto(
    @SerializedName("token")
    val token: String
)

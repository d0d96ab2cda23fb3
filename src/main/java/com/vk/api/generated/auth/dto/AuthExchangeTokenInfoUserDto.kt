package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

/**
 * The account of an exchange token as auth.getExchangeTokensInfo describes it.
 */
data class AuthExchangeTokenInfoUserDto(
    @SerializedName("id")
    val userId: UserId? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("photo_200")
    val avatar: String? = null
)

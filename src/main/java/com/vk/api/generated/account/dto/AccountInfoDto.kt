package com.vk.api.generated.account.dto

import com.google.gson.annotations.SerializedName

/**
 * The answer of account.getInfo; only the parts asked for in `fields` are filled, the rest stay
 * null.
 */
data class AccountInfoDto(
    @SerializedName("country")
    val country: String? = null
)

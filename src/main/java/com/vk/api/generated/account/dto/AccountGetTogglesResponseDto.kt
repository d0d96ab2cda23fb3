package com.vk.api.generated.account.dto

import com.google.gson.annotations.SerializedName

/**
 * The answer of account.getToggles: the toggle counter and the toggles themselves.
 */
data class AccountGetTogglesResponseDto(
    @SerializedName("counter")
    val counter: Int,
    @SerializedName("items")
    val items: List<AccountToggleDto>
)

package com.vk.api.generated.account.dto

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Answer of the profile switcher request: the accounts the server could describe and, for the
 * others, an error entry. Both kinds carry the index of their slot in the switcher.
 */
data class AccountGetProfilesSwitcherInfoResponseDto(
    @JsonKey("users")
    val users: List<AccountSwitcherInfoDto>,
    @JsonKey("errors")
    val errors: List<AccountSwitcherInfoErrorDto>
)

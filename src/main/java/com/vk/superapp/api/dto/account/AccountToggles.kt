package com.vk.superapp.api.dto.account

/**
 * The account toggles the server returned, with its toggle counter.
 */
data class AccountToggles(
    val counter: Int,
    val byName: List<AccountToggle>
)

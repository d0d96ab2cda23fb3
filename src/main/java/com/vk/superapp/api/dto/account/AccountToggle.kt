package com.vk.superapp.api.dto.account

/**
 * One server toggle of the account: its name, whether it is on, and its optional value.
 */
data class AccountToggle(
    val name: String,
    val isEnabled: Boolean,
    val value: String?
)

/*
 * Carries a required, non-null text and photo URL for an invite check.
 */
package com.vk.superapp.api.dto.user

data class CheckInviteUserData(
    val text: String,
    val photoUrl: String,
)

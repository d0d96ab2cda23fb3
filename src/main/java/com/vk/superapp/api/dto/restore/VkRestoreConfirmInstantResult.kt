package com.vk.superapp.api.dto.restore

/**
 * The answer to allowing or denying an instant sign-in (RestoreContract.confirmRestoreInstant):
 * [SUCCESS] when this answer was taken, [ALREADY_CONFIRMED] when the attempt had been answered
 * before.
 */
enum class VkRestoreConfirmInstantResult {
    SUCCESS,
    ALREADY_CONFIRMED
}

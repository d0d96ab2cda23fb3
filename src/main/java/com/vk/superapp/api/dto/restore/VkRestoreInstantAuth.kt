package com.vk.superapp.api.dto.restore

/**
 * A pending instant sign-in found by its code (RestoreContract.getRestoreInstantAuth): its
 * [status], and the account, device, place and time of the attempt shown to the user for
 * confirmation. [time] is in seconds; absent details are null.
 */
data class VkRestoreInstantAuth(
    val status: Status,
    val username: String,
    val avatarUrl: String?,
    val city: String?,
    val device: String?,
    val place: String?,
    val time: Int?
) {

    enum class Status {
        WAIT_CONFIRMATION,
        ALREADY_ALLOWED,
        ALREADY_DENIED
    }
}

package com.vk.api.generated.restore.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of restore.getInstantAuthByNotifyInfo: the state of the instant sign-in the code names,
 * and the account, device, place and time (seconds) of the attempt. Details may be missing.
 */
data class RestoreGetInstantAuthByNotifyInfoResponseDto(
    @SerializedName("status")
    val status: Status,
    @SerializedName("username")
    val username: String,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("device")
    val device: String? = null,
    @SerializedName("place")
    val place: String? = null,
    @SerializedName("time")
    val time: Int? = null
) {

    /**
     * Whether the attempt still waits for the user's answer or was answered before.
     */
    enum class Status {
        @SerializedName("wait_confirmation")
        WAIT_CONFIRMATION,

        @SerializedName("already_allowed")
        ALREADY_ALLOWED,

        @SerializedName("already_denied")
        ALREADY_DENIED
    }
}

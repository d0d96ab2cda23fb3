package com.vk.api.generated.restore.dto

import com.google.gson.annotations.SerializedName

/**
 * The user's answer to an instant sign-in, sent by restore.confirmInstantAuthByNotify as the
 * number 0 (denied) or 1 (allowed).
 */
enum class RestoreConfirmInstantAuthByNotifyIsConfirmedDto(
    val value: Int,
) {
    @SerializedName("0")
    NO(0),

    @SerializedName("1")
    YES(1);
}

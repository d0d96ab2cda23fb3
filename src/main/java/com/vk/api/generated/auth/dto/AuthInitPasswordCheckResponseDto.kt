package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of auth.initPasswordCheck: how the user is to confirm the access, by password or by a
 * code sent in a text message.
 */
data class AuthInitPasswordCheckResponseDto(
    @SerializedName("flow")
    val flow: FlowDto
) {
    /**
     * The confirmation flow; the value is the name the server sends.
     */
    enum class FlowDto(val value: String) {
        @SerializedName("password")
        PASSWORD("password"),
        @SerializedName("sms_code")
        SMS_CODE("sms_code")
    }
}

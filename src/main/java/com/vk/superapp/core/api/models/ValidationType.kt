package com.vk.superapp.core.api.models

/**
 * The way the server wants the user to confirm the login. Each value is the name the server sends
 * in `validation_type` and `validation_resend`.
 */
enum class ValidationType(val value: String) {
    SMS("2fa_sms"),
    CALL_RESET("2fa_callreset"),
    APP("2fa_app"),
    PUSH("2fa_push"),
    EMAIL("2fa_email"),
    LIBVERIFY("2fa_libverify"),
    PHONE("phone"),
    URL("url"),
    PHONE_OAUTH("phone_oauth"),
    PHONE_OAUTH_CONFIRMATION("phone_oauth_confirmation");

    companion object {
        /**
         * Finds the type by its server name; a missing or unknown name gives null.
         */
        fun fromValue(value: String?): ValidationType? = values().firstOrNull { it.value == value }
    }
}

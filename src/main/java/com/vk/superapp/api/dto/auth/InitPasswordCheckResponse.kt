/*
 * Wraps the flow that a password check continues with; Flow.fromValue throws IllegalStateException
 * for a null or unknown value such as "email".
 */
package com.vk.superapp.api.dto.auth

data class InitPasswordCheckResponse(val flow: Flow) {

    enum class Flow(val value: String) {
        PASSWORD("password"),
        SMS_CODE("sms_code");

        companion object {
            fun fromValue(value: String?) =
                values().find { it.value == value } ?: error("Flow state can't be null")
        }
    }

    companion object
}

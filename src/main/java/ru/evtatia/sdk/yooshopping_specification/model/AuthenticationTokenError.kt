/*
 * Wraps an authentication token error. Jackson reads "InvalidToken" as INVALID_TOKEN and other
 * values as UNKNOWN_ENUM, if its read-unknown-enum-as-default feature is on.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Ошибка проверки токена аутентификации.
 */
data class AuthenticationTokenError(
    @JsonProperty("type")
    val type: Type
) {

    enum class Type {
        @Suppress("unused")
        @JsonProperty("InvalidToken")
        INVALID_TOKEN,

        @Suppress("unused")
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

/*
 * Holds the error type that Jackson reads from the type property of an authentication credentials
 * error.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class AuthenticationCredentialsError(
    @JsonProperty("type") val type: Type
) {
    enum class Type {
        @JsonProperty("InvalidCredentials")
        INVALID_CREDENTIALS,

        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

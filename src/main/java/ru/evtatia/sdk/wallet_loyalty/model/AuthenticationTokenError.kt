/*
 * Has the same shape as the credentials error, but here the type property carries InvalidToken for
 * an authentication token error.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class AuthenticationTokenError(
    @JsonProperty("type") val type: Type
) {
    enum class Type {
        @JsonProperty("InvalidToken")
        INVALID_TOKEN,

        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

/*
 * Models an authentication error body; Jackson maps the type string InvalidToken to INVALID_TOKEN.
 */
package ru.evtatia.sdk.wallet_api_marketing_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class AuthenticationTokenError(

    @JsonProperty("type") val type: AuthenticationTokenError.Type
) {
    enum class Type {

        @JsonProperty(value = "InvalidToken")
        INVALID_TOKEN,
        /**
         * Fallback for unrecognized type strings, used only when the mapper enables unknown enum
         * defaults.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

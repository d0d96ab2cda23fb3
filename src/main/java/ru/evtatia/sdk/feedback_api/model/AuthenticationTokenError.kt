/*
 * Maps an error object whose "type" field names the kind of token failure.
 */
package ru.evtatia.sdk.feedback_api.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class AuthenticationTokenError(

    @JsonProperty("type")
    val type: Type
) {

    enum class Type {

        @JsonProperty("InvalidToken")
        INVALID_TOKEN,

        /**
         * Jackson picks this for unlisted strings only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

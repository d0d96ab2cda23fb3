/*
 * Wraps the type of a permissions error read from JSON key "type".
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class PermissionsError(
        @JsonProperty("type") val type: Type
) {
    enum class Type {
        @JsonProperty("InvalidScope")
        INVALID_SCOPE,
        /**
         * Jackson falls back to this constant for unrecognised strings only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

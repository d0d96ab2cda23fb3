/*
 * Wraps a permissions error type read from JSON, where "InvalidScope" maps to INVALID_SCOPE.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class PermissionsError(
    @JsonProperty("type")
    val type: Type
) {

    enum class Type {
        @JsonProperty("InvalidScope")
        INVALID_SCOPE,
        /**
         * Jackson falls back to this constant for unrecognized type strings only when the mapper's
         * read-unknown-enum-as-default feature is on.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }

}

/*
 * Same shape as the feed notification PermissionsError, yet a separate class; InvalidScope
 * deserializes to INVALID_SCOPE.
 */
package ru.evtatia.sdk.wallet_api_marketing_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class PermissionsError(

    @JsonProperty("type") val type: PermissionsError.Type
) {
    enum class Type {

        @JsonProperty(value = "InvalidScope")
        INVALID_SCOPE,
        /**
         * Applies to unknown type strings only if the mapper enables enum defaults.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

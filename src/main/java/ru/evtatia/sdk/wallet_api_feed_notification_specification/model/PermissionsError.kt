/*
 * Models a permissions error body whose type string Jackson reads into the nested enum;
 * InvalidScope becomes INVALID_SCOPE.
 */
package ru.evtatia.sdk.wallet_api_feed_notification_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class PermissionsError(

    @JsonProperty("type") val type: PermissionsError.Type
) {
    enum class Type {

        @JsonProperty(value = "InvalidScope")
        INVALID_SCOPE,
        /**
         * Taken for any other type string, but only when the mapper enables unknown enum values as
         * default.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

/*
 * Error object whose "type" names a permission failure, currently only InvalidScope.
 */
package ru.evtatia.sdk.feedback_api.model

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
         * Used for unlisted strings only when the Jackson default-enum feature is enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

/*
 * Permission error body whose only field is its kind. InvalidScope is the one named kind, and
 * other strings become UNKNOWN_ENUM under the default-value enum setting.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class PermissionsError(
    @JsonProperty("type")
    val type: Type,
) {
    enum class Type {
        @JsonProperty("InvalidScope")
        INVALID_SCOPE,

        @JsonEnumDefaultValue
        UNKNOWN_ENUM,
    }
}

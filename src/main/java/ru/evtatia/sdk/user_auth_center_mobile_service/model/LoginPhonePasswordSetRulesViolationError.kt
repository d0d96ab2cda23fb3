/*
 * Lists rule-violation codes read from JSON, with a fallback constant for unlisted strings.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class LoginPhonePasswordSetRulesViolationError {
    @JsonProperty("WrongPassword")
    WRONG_PASSWORD,
    /**
     * Takes unlisted strings only when the mapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
     */
    @JsonEnumDefaultValue
    UNKNOWN_ENUM,
}

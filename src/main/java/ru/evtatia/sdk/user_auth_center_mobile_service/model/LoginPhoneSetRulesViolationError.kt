/*
 * Error codes for rule violations when setting a login phone. Unrecognised codes become
 * UNKNOWN_ENUM only when the mapper reads unknown enum values as the default.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class LoginPhoneSetRulesViolationError {
    @JsonProperty("AccountNotFound")
    ACCOUNT_NOT_FOUND,

    @JsonEnumDefaultValue
    UNKNOWN_ENUM,
}

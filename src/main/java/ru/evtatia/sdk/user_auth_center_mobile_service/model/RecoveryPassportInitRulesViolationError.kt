/*
 * Error codes for rule violations when passport recovery starts, with UNKNOWN_ENUM as the fallback
 * for unrecognised codes.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class RecoveryPassportInitRulesViolationError {
    @JsonProperty("AccountNotFound")
    ACCOUNT_NOT_FOUND,

    @JsonEnumDefaultValue
    UNKNOWN_ENUM,
}

/*
 * Rule violations the secret check of authSessionCheckPost can fail with; Serializer reads unknown
 * values as UNKNOWN_ENUM.
 */
package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class CheckAuthSessionRuleViolationError {
    /**
     * The process is not in a state where its secret can be checked.
     */
    @JsonProperty("IllegalProcessState") ILLEGAL_PROCESS_STATE,
    @JsonProperty("ActiveSessionIsExpired") ACTIVE_SESSION_IS_EXPIRED,
    @JsonProperty("NoAttemptsLeft") NO_ATTEMPTS_LEFT,
    @JsonProperty("InvalidSecret") INVALID_SECRET,
    /**
     * Used for unrecognised values only when Jackson's
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue UNKNOWN_ENUM
}

/*
 * Maps each JSON error string to a constant through @JsonProperty.
 */
package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class StartAuthSessionRuleViolationError {
    @JsonProperty("IllegalProcessState") ILLEGAL_PROCESS_STATE,
    @JsonProperty("SessionNotAvailable") SESSION_NOT_AVAILABLE,
    @JsonProperty("VelocityCheckError") VELOCITY_CHECK_ERROR,
    /**
     * Jackson picks this for unrecognised strings only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue UNKNOWN_ENUM
}

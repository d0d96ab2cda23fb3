package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The error code why a registration currently cannot be processed
 *
 * Values: INVALID_STEP,UNKNOWN_ENUM
 */
enum class StepProcessRulesViolationError {
    /**
     * Serialized as "InvalidStep"; the constant name plays no part in JSON.
     */
    @JsonProperty("InvalidStep")
    INVALID_STEP,
    /**
     * Fallback for unrecognised step error codes when default enum reading is enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN_ENUM;
}

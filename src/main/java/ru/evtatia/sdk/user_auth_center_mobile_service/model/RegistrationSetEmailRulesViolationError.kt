package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The error code why a registration currently cannot be processed
 *
 * Values: EMAIL_ALREADY_TAKEN,UNKNOWN_ENUM
 */
enum class RegistrationSetEmailRulesViolationError {
    /**
     * The wire value is "EmailAlreadyTaken", so renaming this constant leaves JSON mapping
     * unchanged.
     */
    @JsonProperty("EmailAlreadyTaken")
    EMAIL_ALREADY_TAKEN,
    /**
     * Any unrecognised code maps here instead of failing deserialization, provided the mapper
     * enables READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
     */
    @JsonEnumDefaultValue
    UNKNOWN_ENUM;
}

package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The error code why a registration currently cannot be processed (\"PhoneNumberLimitReached\" - Exceeded the number of bind attemps)
 *
 * Values: PHONE_NUMBER_LIMIT_REACHED,UNKNOWN_ENUM
 */
enum class RegistrationSetPhoneRulesViolationError {
    /**
     * Jackson matches the string "PhoneNumberLimitReached", not the Kotlin constant name.
     */
    @JsonProperty("PhoneNumberLimitReached")
    PHONE_NUMBER_LIMIT_REACHED,
    /**
     * Codes the server adds later fall back to this value when the mapper reads unknown enum
     * values as the default, so callers should handle it.
     */
    @JsonEnumDefaultValue
    UNKNOWN_ENUM;
}

/*
 * Maps the server's error codes for a rejected password set to Kotlin constants, and each constant
 * is bound to its PascalCase JSON name by @JsonProperty.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class RecoveryPasswordSetRulesViolationError {
    @JsonProperty("ProcessNotFound")
    PROCESS_NOT_FOUND,
    @JsonProperty("PasswordTooShort")
    PASSWORD_TOO_SHORT,
    @JsonProperty("PasswordTooLong")
    PASSWORD_TOO_LONG,
    @JsonProperty("CapitalLetterRequired")
    CAPITAL_LETTER_REQUIRED,
    @JsonProperty("LowercaseLetterRequired")
    LOWERCASE_LETTER_REQUIRED,
    @JsonProperty("DigitRequired")
    DIGIT_REQUIRED,
    @JsonProperty("UnacceptableCharacter")
    UNACCEPTABLE_CHARACTER,
    @JsonProperty("PasswordMatchesOneOfPrevious")
    PASSWORD_MATCHES_ONE_OF_PREVIOUS,

    /**
     * Jackson uses this constant for an unlisted code only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled, and otherwise an unknown code fails
     * deserialization.
     */
    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}

/*
 * Carries the reason a bonus code redemption was refused, read from the type property.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class BonusCodeRedeemErrorCode(
    @JsonProperty("type") val type: Type
) {
    enum class Type {
        @JsonProperty("Expired")
        EXPIRED,

        @JsonProperty("AlreadyActivated")
        ALREADY_ACTIVATED,

        @JsonProperty("Forbidden")
        FORBIDDEN,

        @JsonProperty("NotFound")
        NOT_FOUND,

        /**
         * Used for any type string not listed above when the mapper reads unknown enum values as
         * their default.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

/*
 * Wraps the result property of a bonus code availability check, mapping Allowed and Forbidden to
 * constants.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class BonusCodeRedeemAvailableResponse(
    @JsonProperty("result") val result: Result
) {
    enum class Result {
        @JsonProperty("Allowed")
        ALLOWED,

        @JsonProperty("Forbidden")
        FORBIDDEN,

        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

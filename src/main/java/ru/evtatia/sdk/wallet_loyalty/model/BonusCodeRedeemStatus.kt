/*
 * Lists the redemption status strings that also serve as subtype names for
 * BonusCodeRedeemResponse, plus an unknown fallback.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class BonusCodeRedeemStatus {
    @JsonProperty("Activated")
    ACTIVATED,

    @JsonProperty("Processing")
    PROCESSING,

    @JsonProperty("Refused")
    REFUSED,

    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}

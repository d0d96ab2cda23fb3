/*
 * Maps JSON currency codes to constants; unlisted codes fall to UNKNOWN_ENUM when unknown-enum
 * defaults are enabled.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class CurrencyCode {
    @JsonProperty("RUB") RUB,
    @JsonProperty("USD") USD,
    @JsonProperty("EUR") EUR,
    @JsonEnumDefaultValue UNKNOWN_ENUM
}

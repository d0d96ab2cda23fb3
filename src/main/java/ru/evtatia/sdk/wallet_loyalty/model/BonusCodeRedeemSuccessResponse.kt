/*
 * Activated redemption outcome, holding the credited amount as text, its kind and an optional
 * currency.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class BonusCodeRedeemSuccessResponse(
    @JsonProperty("amount") val amount: String,
    @JsonProperty("bonusCodeType") val bonusCodeType: BonusCodeType,
    @JsonProperty("currency") val currency: CurrencyCode? = null
) : BonusCodeRedeemResponse() {
    enum class BonusCodeType {
        @JsonProperty("Monetary")
        MONETARY,

        @JsonProperty("BonusPoints")
        BONUS_POINTS,

        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}

/*
 * Request body carrying the bonus code to redeem, written under the bonusCode key.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class BonusCodeRedeemRequest(
    @JsonProperty("bonusCode") val bonusCode: String
)

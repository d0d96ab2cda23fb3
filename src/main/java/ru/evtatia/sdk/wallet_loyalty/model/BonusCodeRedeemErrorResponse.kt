/*
 * Jackson builds this when status is Refused, and error holds the refusal reason.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class BonusCodeRedeemErrorResponse(
    @JsonProperty("error") val error: BonusCodeRedeemErrorCode
) : BonusCodeRedeemResponse()

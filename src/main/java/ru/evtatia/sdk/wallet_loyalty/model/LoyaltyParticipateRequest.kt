/*
 * Request body with one optional "type" field, which stays null unless a value is passed.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoyaltyParticipateRequest(
    @JsonProperty("type") val type: String? = null
)

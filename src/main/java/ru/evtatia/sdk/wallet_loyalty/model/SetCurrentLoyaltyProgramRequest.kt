/*
 * Sends an optional loyalty program type string as the JSON "type" field.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SetCurrentLoyaltyProgramRequest(
    @JsonProperty("type")
    val type: String? = null
)

/*
 * Wraps the loyalty programs that Jackson reads from the JSON "items" array.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetLoyaltyProgramsResponse(
    @JsonProperty("items") val items: List<LoyaltyProgram>
)

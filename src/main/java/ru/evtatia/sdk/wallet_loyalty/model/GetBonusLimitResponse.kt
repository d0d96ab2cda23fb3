/*
 * Response wrapping a list of bonus limit items plus a moreInformation string, both declared
 * non-null.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetBonusLimitResponse(
    @JsonProperty("items")
    val items: List<BonusLimitItem>,
    @JsonProperty("moreInformation")
    val moreInformation: String
)

/*
 * Response holding GalveTraItem entries and an after string, each nullable and null by default.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetGalveTraResponse(
    @JsonProperty("after")
    val after: String? = null,
    @JsonProperty("items")
    val items: List<GalveTraItem>? = null
)

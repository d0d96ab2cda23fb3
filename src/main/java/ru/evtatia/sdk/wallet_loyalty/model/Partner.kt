/*
 * Carries a partner's title, logo URL and shop URL as JSON fields of the same names.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Partner(
    @JsonProperty("title")
    val title: String,
    @JsonProperty("logoUrl")
    val logoUrl: String,
    @JsonProperty("shopUrl")
    val shopUrl: String
)

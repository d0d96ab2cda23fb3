package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An amount as decimal text [value] in the currency with the ISO 4217 code [currency].
 */
data class MonetaryAmount(
    @JsonProperty("value")
    val value: String,

    @JsonProperty("currency")
    val currency: String
)

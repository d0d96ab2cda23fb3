/*
 * Holds an amount as two strings, so value keeps its exact text and is never parsed into a number
 * here.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MonetaryAmount(

    @JsonProperty("value")
    val value: String,

    @JsonProperty("currency")
    val currency: String
)

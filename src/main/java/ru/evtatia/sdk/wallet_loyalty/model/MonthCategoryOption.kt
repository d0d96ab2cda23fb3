/*
 * Holds one option of a month category as read from JSON, with all four fields as required
 * non-null strings, including cashbackAmount.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MonthCategoryOption(

        @JsonProperty("id")
        val id: String,

        @JsonProperty("cashbackAmount")
        val cashbackAmount: String,

        @JsonProperty("title")
        val title: String,

        @JsonProperty("description")
        val description: String
)

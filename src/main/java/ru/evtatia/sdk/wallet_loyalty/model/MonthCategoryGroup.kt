/*
 * Holds a titled, typed group of month categories read from JSON, where choiceCount is the only
 * nullable field.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MonthCategoryGroup(

        @JsonProperty("title")
        val title: String,

        @JsonProperty("type")
        val type: MonthCategoryGroupType,

        @JsonProperty("items")
        val items: List<MonthCategory>,

        @JsonProperty("choiceCount")
        val choiceCount: Int? = null
)

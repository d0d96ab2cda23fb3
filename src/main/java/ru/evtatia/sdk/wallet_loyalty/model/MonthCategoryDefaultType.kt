/*
 * Fallback subclass that Jackson builds for a category whose "type" is unknown or missing.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MonthCategoryDefaultType(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("title")
    override val title: String,
) : MonthCategory()

/*
 * Holds the category selection for month category groups, as a single deprecated ID or a list.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are nullable and independent, so nothing here requires either one or checks that
 * they agree.
 */
data class SetMonthCategoryGroupsRequest(
    @Deprecated("This property is deprecated.")
    @JsonProperty("categoryId")
    val categoryId: String? = null,
    @JsonProperty("categoryIds")
    val categoryIds: List<String>? = null
)

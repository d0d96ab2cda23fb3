/*
 * Holds a required list of shop previews plus an optional after string that defaults to null.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetShopPreviewResponse(
    @JsonProperty("items")
    val items: List<ShopPreviewApi>,
    @JsonProperty("after")
    val after: String? = null
)

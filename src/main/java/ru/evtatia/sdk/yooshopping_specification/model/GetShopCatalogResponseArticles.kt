/*
 * Holds one page of article previews, where items is required and after is an optional string
 * defaulting to null.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetShopCatalogResponseArticles(
    @JsonProperty("items")
    val items: List<ArticlePreviewApi>,
    @JsonProperty("after")
    val after: String? = null
)

/*
 * Holds a shop catalog reply read by Jackson; categories and articles both default to null when
 * the JSON leaves them out.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetShopCatalogResponse(
    @JsonProperty("categories")
    val categories: List<CategoryApi>? = null,
    @JsonProperty("articles")
    val articles: GetShopCatalogResponseArticles? = null
)

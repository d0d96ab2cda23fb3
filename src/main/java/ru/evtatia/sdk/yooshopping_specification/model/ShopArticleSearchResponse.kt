package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Товары по поисковому запросу.
 *
 * @property categories Морфологические варианты поиска.
 * @property articlesTotalCount Общее количество товаров по запросу.
 * @property articles Товары.
 */
data class ShopArticleSearchResponse(

    @JsonProperty("categories")
    val categories: List<ShopArticleSearchCategoryApi>? = null,

    @JsonProperty("articlesTotalCount")
    val articlesTotalCount: Int? = null,

    @JsonProperty("articles")
    val articles: ShopArticleSearchResponseArticles? = null
)

package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Товары.
 *
 * @property items Список товаров.
 * @property after Курсор для постраничной загрузки.
 */
data class ShopArticleSearchResponseArticles(

    @JsonProperty("items")
    val items: List<ArticlePreviewApi>,

    @JsonProperty("after")
    val after: String? = null
)

package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * История просмотров товаров.
 *
 * @property items Просмотренные товары.
 * @property after Курсор для постраничной загрузки.
 */
data class ShopArticlesViewHistoryResponseApi(

    @JsonProperty("items")
    val items: List<ArticleViewHistoryBaseApi>,

    @JsonProperty("after")
    val after: String? = null
)

package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Категория в результатах поиска товаров.
 *
 * @property id Уникальный идентификатор категории.
 * @property title Название категории.
 * @property articlesCount Количество товаров в категории
 * @property parentId Уникальный идентификатор родительской категории
 */
data class ShopArticleSearchCategoryApi(

    @JsonProperty("id")
    val id: String,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("articlesCount")
    val articlesCount: Int,

    @JsonProperty("parentId")
    val parentId: String? = null
)

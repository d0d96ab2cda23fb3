package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Ответ со списками желаемого для товара.
 *
 * @property items Элементы списков желаемого.
 */
data class ShopArticleWishlistsGetResponseApi(

    @JsonProperty("items")
    val items: List<ArticleWishlistItemApi>
)

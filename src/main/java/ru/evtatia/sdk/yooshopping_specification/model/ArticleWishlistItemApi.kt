package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A wishlist that holds an article: its id and name.
 */
data class ArticleWishlistItemApi(
    @param: JsonProperty("id")
    val id: String,
    @param: JsonProperty("name")
    val name: String
)

/*
 * Promo record mapped from JSON: all five fields are non-null strings with no defaults (id, image
 * URL, link URL, background colour and title).
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ShopPromoApi(
    @param: JsonProperty("id")
    val id: String,
    @param: JsonProperty("imageUrl")
    val imageUrl: String,
    @param: JsonProperty("url")
    val url: String,
    @param: JsonProperty("backgroundColor")
    val backgroundColor: String,
    @param: JsonProperty("title")
    val title: String
)

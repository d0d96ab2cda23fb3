package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A shop in the list of shop previews: its id, title and the address it opens.
 */
data class ShopPreviewApi(
    @param: JsonProperty("id")
    val id: String,
    @param: JsonProperty("title")
    val title: String,
    @param: JsonProperty("url")
    val url: String
)

/*
 * Jackson model of a header with a title, a color and a text size stored under the JSON key size.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class StoriesHeaderApi(
    @JsonProperty("title")
    val title: String,
    @JsonProperty("color")
    val color: String,
    @JsonProperty("size")
    val propertySize: TextSizeApi
)

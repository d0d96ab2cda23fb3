/*
 * Holds one category as Jackson reads it: an id, a title and an image URL, all required non-null
 * strings.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class CategoryApi(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("imageUrl")
    val imageUrl: String
)

/*
 * Text, list and image content of a story body section. Every field is nullable and defaults to
 * null, so any subset of them may be present.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class StoriesBodySectionApi(
    @param:JsonProperty("text")
    val text: String? = null,
    @param:JsonProperty("listTitle")
    val listTitle: String? = null,
    @param:JsonProperty("list")
    val list: List<String>? = null,
    @param:JsonProperty("color")
    val color: String? = null,
    @param:JsonProperty("listColor")
    val listColor: String? = null,
    @param:JsonProperty("imageUrl")
    val imageUrl: String? = null
)

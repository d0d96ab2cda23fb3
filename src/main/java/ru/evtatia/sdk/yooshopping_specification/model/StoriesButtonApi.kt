/*
 * Button data for a story: title, title colour, button colour and action URL, all required
 * non-null strings.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class StoriesButtonApi(
    @param:JsonProperty("title")
    val title: String,
    @param:JsonProperty("titleColor")
    val titleColor: String,
    @param:JsonProperty("color")
    val color: String,
    @param:JsonProperty("actionUrl")
    val actionUrl: String
)

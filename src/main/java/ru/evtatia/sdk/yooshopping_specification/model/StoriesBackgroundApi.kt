/*
 * Story background: a required colour, plus an optional gradient and image URL that default to
 * null.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class StoriesBackgroundApi(
    @param:JsonProperty("color")
    val color: String,
    @param:JsonProperty("gradient")
    val gradient: LinearGradientApi? = null,
    @param:JsonProperty("imageUrl")
    val imageUrl: String? = null
)

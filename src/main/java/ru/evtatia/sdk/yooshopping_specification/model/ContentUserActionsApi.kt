/*
 * Holds three content flags, viewed, liked and disliked, each read from the JSON property of the
 * same name.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentUserActionsApi(
    @JsonProperty("viewed")
    val viewed: Boolean,
    @JsonProperty("liked")
    val liked: Boolean,
    @JsonProperty("disliked")
    val disliked: Boolean
)

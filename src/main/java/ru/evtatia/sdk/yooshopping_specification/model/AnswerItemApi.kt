/*
 * Holds one answer option read from JSON by Jackson: an id, a title and an optional tick state.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Id and title are non-null; ticked stays null when the JSON omits it.
 */
data class AnswerItemApi(

    @JsonProperty(value = "id") val id: kotlin.String,

    @JsonProperty(value = "title") val title: kotlin.String,

    @JsonProperty(value = "ticked") val ticked: kotlin.Boolean? = null
)

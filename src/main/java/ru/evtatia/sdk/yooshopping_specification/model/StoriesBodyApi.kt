/*
 * Story body content: both the section and the button are optional and default to null.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class StoriesBodyApi(
    @param:JsonProperty("section")
    val section: StoriesBodySectionApi? = null,
    @param:JsonProperty("button")
    val button: StoriesButtonApi? = null
)

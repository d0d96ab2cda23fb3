/*
 * Jackson model pairing a layout template with its MilaNorApi content, and both fields are
 * required.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class StoriesPageBaseItemApi(
    @JsonProperty("layout")
    val layout: StoriesLayoutApi,
    @JsonProperty("content")
    val content: MilaNorApi
)

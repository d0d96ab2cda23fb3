/*
 * Body chosen for type name "Stories". It holds an integer duration and a list of polymorphic
 * story pages.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentBodyStoriesApi(
    @JsonProperty("type")
    override val type: ContentTypeApi,

    @JsonProperty("duration")
    val duration: Int,

    @JsonProperty("pages")
    val pages: List<StoriesPageBaseItemApi>
) : ContentBodyBaseApi()

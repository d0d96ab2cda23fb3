/*
 * Jackson model of a content preview made of an id, a content type, a title, an image URL, a
 * background color and user actions. None of the fields is nullable or has a default.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UserContentPreviewApi(
    @JsonProperty("id")
    val id: String,
    @JsonProperty("type")
    val type: ContentTypeApi,
    @JsonProperty("title")
    val title: String,
    @JsonProperty("imageUrl")
    val imageUrl: String,
    @JsonProperty("backgroundColor")
    val backgroundColor: String,
    @JsonProperty("userActions")
    val userActions: ContentPreviewUserActionsApi
)

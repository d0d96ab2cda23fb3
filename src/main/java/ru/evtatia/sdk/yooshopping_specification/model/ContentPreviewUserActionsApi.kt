/*
 * Holds one Jackson-mapped flag saying whether the preview was viewed.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentPreviewUserActionsApi(
    @JsonProperty("viewed")
    val viewed: Boolean
)

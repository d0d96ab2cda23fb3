/*
 * Wraps the required list of user content previews read from items.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetUserContentPreviewResponse(
    @JsonProperty("items")
    val items: List<UserContentPreviewApi>
)

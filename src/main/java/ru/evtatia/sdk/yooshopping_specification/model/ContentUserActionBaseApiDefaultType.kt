/*
 * Fallback action holding only its type, built when no listed subtype name matches.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentUserActionBaseApiDefaultType(
    @JsonProperty("type")
    override val type: ContentUserActionTypeApi
) : ContentUserActionBaseApi()

/*
 * Fallback body that keeps only the type value when its name matches no known subtype.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentBodyBaseApiDefaultType(
    @JsonProperty("type")
    override val type: ContentTypeApi
) : ContentBodyBaseApi()

/*
 * PushButton action carrying only its type, selected when "type" is "PushButton".
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentUserActionPushButtonApi(
    @JsonProperty("type")
    override val type: ContentUserActionTypeApi
) : ContentUserActionBaseApi()

/*
 * View action selected by "View". spendTimeSecond may be left out of the JSON and then stays null.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentUserActionViewApi(
    @JsonProperty("type")
    override val type: ContentUserActionTypeApi,
    @JsonProperty("spendTimeSecond")
    val spendTimeSecond: kotlin.Int? = null
) : ContentUserActionBaseApi()

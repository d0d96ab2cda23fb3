/*
 * Paper item of the Button kind with a required title and actionUrl, both plain strings not
 * checked here.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PaperItemButtonApi(
    @JsonProperty("type")
    override val type: Type,
    @JsonProperty("title")
    val title: String,
    @JsonProperty("actionUrl")
    val actionUrl: String
) : PaperItemBaseApi()

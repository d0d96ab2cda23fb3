/*
 * Jackson model holding a required background and body and an optional header that defaults to
 * null.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MilaNorApi(
    @JsonProperty("background")
    val background: StoriesBackgroundApi,
    @JsonProperty("body")
    val body: StoriesBodyApi,
    @JsonProperty("header")
    val header: StoriesHeaderApi? = null
)

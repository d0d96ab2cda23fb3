/*
 * Pairs a content id and its user actions with a polymorphic body. Jackson picks the body's
 * concrete class from the body's own "type" field.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentApi(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("userActions")
    val userActions: ContentUserActionsApi,

    /**
     * Полиморфное тело контента.
     */
    @JsonProperty("body")
    val body: ContentBodyBaseApi
)

/*
 * Holds a web article user action as a Jackson-mapped data class, each constructor parameter
 * overriding an ArticleUserActionWebApi property bound to its JSON key.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only pageTitle defaults to null; the other four fields must be supplied.
 */
data class ArticleUserActionWebApiDefaultType(
    @JsonProperty(value = "articleType")
    override val articleType: ArticleTypeApi,
    @JsonProperty(value = "url")
    override val url: String,
    @JsonProperty(value = "shopId")
    override val shopId: String,
    @JsonProperty(value = "type")
    override val type: ArticleUserActionTypeWebApi,
    @JsonProperty(value = "pageTitle")
    override val pageTitle: String? = null
) : ArticleUserActionWebApi()

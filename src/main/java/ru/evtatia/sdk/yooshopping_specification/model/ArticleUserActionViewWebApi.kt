/*
 * Web view action built when type is View; it locates the page by url and shopId, and Kotlin
 * callers may omit pageTitle, which defaults to null.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ArticleUserActionViewWebApi(
    @JsonProperty("articleType") override val articleType: ArticleTypeApi,
    @JsonProperty("url") override val url: String,
    @JsonProperty("shopId") override val shopId: String,
    @JsonProperty("type") override val type: ArticleUserActionTypeWebApi,
    @JsonProperty("pageTitle") override val pageTitle: String? = null,
) : ArticleUserActionWebApi()

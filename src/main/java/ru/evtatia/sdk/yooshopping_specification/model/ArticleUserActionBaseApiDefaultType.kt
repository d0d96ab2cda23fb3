/*
 * Fallback action for a missing or unrecognised articleType; it keeps only that type value.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ArticleUserActionBaseApiDefaultType(
    @JsonProperty("articleType") override val articleType: ArticleTypeApi,
) : ArticleUserActionBaseApi()

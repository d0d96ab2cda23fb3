/*
 * Paper item of the Articles kind; Jackson builds it when type is Articles, per the subtype table
 * in PaperItemBaseApi.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PaperItemArticleApi(
    @JsonProperty("type")
    override val type: Type,
    @JsonProperty("articles")
    val articles: List<ArticlePreviewApi>
) : PaperItemBaseApi()

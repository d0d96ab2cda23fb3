/*
 * Holds one article preview that Jackson maps to and from JSON, with each property bound to the
 * JSON key named in its annotation.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only imageUrl is nullable and defaults to null, so Kotlin callers may omit it.
 */
data class ArticlePreviewApi(
    @JsonProperty("id") val id: String,
    @JsonProperty("price") val price: MonetaryAmount,
    @JsonProperty("title") val title: String,
    @JsonProperty("availability") val availability: ArticleAvailabilityApi,
    @JsonProperty("flags") val flags: List<ArticleFlagApi>,
    @JsonProperty("isCommercial") val isCommercial: Boolean,
    @JsonProperty("imageUrl") val imageUrl: String? = null,
)

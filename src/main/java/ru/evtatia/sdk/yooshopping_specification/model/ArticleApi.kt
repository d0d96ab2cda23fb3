package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Article information
 */

data class ArticleApi(

    @JsonProperty(value = "id") val id: kotlin.String,

    @JsonProperty(value = "price") val price: MonetaryAmount,

    @JsonProperty(value = "title") val title: kotlin.String,

    @JsonProperty(value = "availability") val availability: ArticleAvailabilityApi,

    @JsonProperty(value = "flags") val flags: kotlin.collections.List<ArticleFlagApi>,

    @JsonProperty(value = "isCommercial") val isCommercial: kotlin.Boolean,

    @JsonProperty(value = "url") val url: kotlin.String,

    @JsonProperty(value = "shopId") val shopId: kotlin.String,

    @JsonProperty(value = "imageUrl") val imageUrl: kotlin.String? = null,

    @JsonProperty(value = "oldPrice") val oldPrice: MonetaryAmount? = null,

    @JsonProperty(value = "description") val description: kotlin.String? = null,

    @JsonProperty(value = "additionalImageUrls") val additionalImageUrls: kotlin.collections.List<kotlin.String>? = null
)

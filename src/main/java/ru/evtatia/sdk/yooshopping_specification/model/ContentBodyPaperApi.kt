/*
 * Body chosen for type name "Paper". It holds a list of polymorphic items and an optional image
 * URL that is null when absent.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentBodyPaperApi(
    @JsonProperty("type")
    override val type: ContentTypeApi,

    @JsonProperty("items")
    val items: List<PaperItemBaseApi>,

    /**
     * Необязательное изображение к тексту
     */
    @JsonProperty("imageUrl")
    val imageUrl: String? = null
) : ContentBodyBaseApi()

/*
 * Paper item pairing a text string with an image URL; Jackson fills each property from the JSON
 * key named above it.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PaperItemInformerApi(@JsonProperty("type") override val type: Type,
                                @JsonProperty("text") val text: String,
                                @JsonProperty("imageUrl") val imageUrl: String) : PaperItemBaseApi()

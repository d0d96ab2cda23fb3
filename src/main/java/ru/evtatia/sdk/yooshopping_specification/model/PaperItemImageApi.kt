/*
 * Paper item carrying one image URL string beside its type, read from JSON keys "type" and
 * "imageUrl".
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PaperItemImageApi(@JsonProperty("type") override val type: Type,
                             @JsonProperty("imageUrl") val imageUrl: String) : PaperItemBaseApi()

/*
 * Jackson-bound paper item holding a header string and a text size; the JSON key "size" fills
 * propertySize.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PaperItemHeaderApi(@JsonProperty("type") override val type: Type,
                              @JsonProperty("header") val header: String,
                              @JsonProperty("size") val propertySize: TextSizeApi) : PaperItemBaseApi()

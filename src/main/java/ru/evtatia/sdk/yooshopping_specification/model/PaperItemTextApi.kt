/*
 * Simplest paper item: its type plus a single string from JSON key "text".
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PaperItemTextApi(@JsonProperty("type") override val type: Type,
                            @JsonProperty("text") val text: String) : PaperItemBaseApi()

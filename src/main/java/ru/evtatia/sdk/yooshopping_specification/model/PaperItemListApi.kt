/*
 * Paper item whose content is a list of strings, bound from the JSON "items" array.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PaperItemListApi(@JsonProperty("type") override val type: Type,
                            @JsonProperty("items") val items: List<String>) : PaperItemBaseApi()

/*
 * Fallback subtype for unrecognised type ids; it binds only the type field.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PaperItemBaseApiDefaultType(
    @JsonProperty("type")
    override val type: Type
) : PaperItemBaseApi()

/*
 * Data read from JSON for a shop: a required "available" flag and optional "rules" text.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ShopMiteRoInfoApi(
    @param:JsonProperty("available")
    val available: Boolean,
    @param:JsonProperty("rules")
    val rules: String? = null,
)

/*
 * Jackson model with one required Boolean, read from the JSON key available.
 */
package ru.evtatia.sdk.yooshopping_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class WalletInfoApi(
    @JsonProperty("available")
    val available: Boolean
)

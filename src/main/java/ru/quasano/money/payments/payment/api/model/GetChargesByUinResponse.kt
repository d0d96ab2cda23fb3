/*
 * Wraps a list of ChargeResponse; the Kotlin property items maps to the JSON key charges, so the
 * two names differ.
 */
package ru.quasano.money.payments.payment.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetChargesByUinResponse(
    @JsonProperty("charges")
    val items: List<ChargeResponse>
)

/*
 * Carries one requestId string, whose JSON key is the same as the property name.
 */
package ru.quasano.money.payments.payment.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetChargesByUinRequest(
    @JsonProperty("requestId")
    val requestId: String
)

/*
 * Returns a single requestId string, the same field that GetChargesByUinRequest carries.
 */
package ru.quasano.money.payments.payment.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class StartGetChargesByUinResponse(
    @JsonProperty("requestId")
    val requestId: String
)

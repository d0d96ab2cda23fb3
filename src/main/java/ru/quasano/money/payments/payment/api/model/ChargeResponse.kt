/*
 * One charge, held as a free-form string-to-string map under the JSON key paymentParams.
 */
package ru.quasano.money.payments.payment.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ChargeResponse(
    @JsonProperty("paymentParams")
    val paymentParams: Map<String, String>
)

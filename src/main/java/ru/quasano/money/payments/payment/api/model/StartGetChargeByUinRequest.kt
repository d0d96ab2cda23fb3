/*
 * Sends its uin values as a list, so one request can carry several.
 */
package ru.quasano.money.payments.payment.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class StartGetChargeByUinRequest(
    @JsonProperty("uin")
    val uin: List<String>
)

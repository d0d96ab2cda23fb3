/*
 * Holds three non-nullable string identifiers, scid, shopId and shopArticleId, each bound to the
 * JSON key of the same name.
 */
package ru.quasano.money.payments.payment.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ShowcaseGetByPaymentParametersResponse(
    @JsonProperty("scid")
    val scid: String,
    @JsonProperty("shopId")
    val shopId: String,
    @JsonProperty("shopArticleId")
    val shopArticleId: String
)

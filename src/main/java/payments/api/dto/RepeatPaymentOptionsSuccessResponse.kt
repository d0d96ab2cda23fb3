/*
 * Success variant of the repeat-payment-options reply: the options to offer as items, plus string
 * values keyed by name from "paymentParameters".
 */
package payments.api.dto

import paymentoptions.RepeatPaymentOption

data class RepeatPaymentOptionsSuccessResponse(
        @com.google.gson.annotations.SerializedName("items")
        val items: List<RepeatPaymentOption>,
        @com.google.gson.annotations.SerializedName("paymentParameters")
        val paymentParameters: Map<String, String>
) : RepeatPaymentOptionsResponse()

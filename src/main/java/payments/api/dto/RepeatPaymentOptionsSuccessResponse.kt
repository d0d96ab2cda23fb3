package payments.api.dto

import payments.api.entity.RepeatPaymentOption

/**
 * Available repeat options plus string parameters, which can be passed on as tokens-request
 * paymentParameters.
 */
internal data class RepeatPaymentOptionsSuccessResponse(
        @com.google.gson.annotations.SerializedName("items")
        val items: List<RepeatPaymentOption>,
        @com.google.gson.annotations.SerializedName("paymentParameters")
        val paymentParameters: Map<String, String>
) : RepeatPaymentOptionsResponse()

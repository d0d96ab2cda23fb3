package payments.api.dto

import payments.api.entity.RepeatPaymentOption

/**
 * Available repeat options plus string parameters, which can be passed on as tokens-request
 * paymentParameters.
 */
internal data class RepeatPaymentOptionsSuccessResponse(
        @g3.c_2("items")
        val items: List<RepeatPaymentOption>,
        @g3.c_2("paymentParameters")
        val paymentParameters: Map<String, String>
) : RepeatPaymentOptionsResponse()

package payments.api.dto

import paymentoptions.PaymentOption
import ru.quasano.money.payments.api.deserializer.PaymentOptionListDeserializer

/**
 * Success variant of PaymentOptionsResponse; the options are read by PaymentOptionListDeserializer,
 * which skips entries it cannot read.
 */
data class PaymentOptionsSuccessResponse(
    @com.google.gson.annotations.JsonAdapter(PaymentOptionListDeserializer::class)
    @com.google.gson.annotations.SerializedName("items") val options: List<PaymentOption>
) : PaymentOptionsResponse()

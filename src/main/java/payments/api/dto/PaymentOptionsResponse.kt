/*
 * Sealed payment-options result whose Gson parsing is handed to PaymentOptionsResponseDeserializer
 * through JsonAdapter.
 */
package payments.api.dto

import ru.quasano.money.payments.api.deserializer.PaymentOptionsResponseDeserializer

@com.google.gson.annotations.JsonAdapter(PaymentOptionsResponseDeserializer::class)
sealed class PaymentOptionsResponse

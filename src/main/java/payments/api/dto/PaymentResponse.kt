/*
 * Sealed payment result whose Gson parsing is handed to PaymentResponseDeserializer through
 * JsonAdapter.
 */
package payments.api.dto

import ru.quasano.money.payments.api.deserializer.PaymentResponseDeserializer

@com.google.gson.annotations.JsonAdapter(PaymentResponseDeserializer::class)
sealed class PaymentResponse

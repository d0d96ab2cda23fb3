/*
 * Parent of the repeat-payment-options replies; Gson parses it through
 * RepeatPaymentOptionsResponseDeserializer, because a sealed class cannot be built directly.
 */
package payments.api.dto

import ru.quasano.money.payments.api.deserializer.RepeatPaymentOptionsResponseDeserializer

@com.google.gson.annotations.JsonAdapter(RepeatPaymentOptionsResponseDeserializer::class)
sealed class RepeatPaymentOptionsResponse

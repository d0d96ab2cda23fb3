package payments.api.dto

import ru.quasano.money.payments.api.deserializer.PaymentOptionsResponseDeserializer

/**
 * Success or error variant is chosen by PaymentOptionsResponseDeserializer, not by default
 * mapping.
 */
@g3.b_2(PaymentOptionsResponseDeserializer::class)
sealed class PaymentOptionsResponse

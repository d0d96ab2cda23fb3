package payments.api.dto

import ru.quasano.money.payments.api.deserializer.PaymentResponseDeserializer

/**
 * PaymentResponseDeserializer chooses between success and error variants.
 */
@g3.b_2(PaymentResponseDeserializer::class)
sealed class PaymentResponse

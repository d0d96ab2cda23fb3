package payments.api.dto

import ru.quasano.money.payments.api.deserializer.RepeatPaymentOptionsResponseDeserializer

/**
 * Sealed so the named deserializer picks the success or error subclass from each response.
 */
@g3.b_2(RepeatPaymentOptionsResponseDeserializer::class)
internal sealed class RepeatPaymentOptionsResponse

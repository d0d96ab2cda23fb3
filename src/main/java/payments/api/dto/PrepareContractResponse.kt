package payments.api.dto

import ru.quasano.money.payments.api.deserializer.PrepareContractResponseDeserializer

/**
 * PrepareContractResponseDeserializer picks the success or error variant.
 */
@g3.b_2(PrepareContractResponseDeserializer::class)
sealed class PrepareContractResponse

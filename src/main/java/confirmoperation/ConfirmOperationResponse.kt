package confirmoperation

import g3.b_2

import ru.quasano.money.wallet.model.confirmOperation.ConfirmOperationResponseDeserializer

/**
 * Parsing goes through a custom deserializer, which picks the concrete subtype.
 */
@b_2(ConfirmOperationResponseDeserializer::class)
sealed class ConfirmOperationResponse

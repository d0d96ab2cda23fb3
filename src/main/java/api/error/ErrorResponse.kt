package api.error

import g3.b_2
import ru.quasano.money.client.api.deserializer.ErrorResponseDeserializer

/**
 * Subtypes are produced by the named custom deserializer.
 */
@b_2(ErrorResponseDeserializer::class)
sealed class ErrorResponse

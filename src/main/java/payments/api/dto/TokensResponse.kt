package payments.api.dto

import ru.quasano.money.payments.api.deserializer.TokensResponseDeserializer

/**
 * Sealed so the named deserializer chooses the success or error subclass when parsing.
 */
@g3.b_2(TokensResponseDeserializer::class)
internal sealed class TokensResponse

package auth.token

import ru.quasano.money.auth.method.AuxTokenResponseDeserializer

/**
 * Responses are parsed through the named deserializer, which decides which subtype is produced.
 */
@g3.b_2(AuxTokenResponseDeserializer::class)
sealed class AuxToken

/*
 * Sealed token type; Gson deserializes it through AuxTokenResponseDeserializer.
 */
package auth.token

import ru.quasano.money.auth.method.AuxTokenResponseDeserializer

@com.google.gson.annotations.JsonAdapter(AuxTokenResponseDeserializer::class)
sealed class AuxToken

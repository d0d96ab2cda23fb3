/*
 * Parent of the tokens replies; Gson builds it through TokensResponseDeserializer, since a sealed
 * class has no constructor to call.
 */
package payments.api.dto

import ru.quasano.money.payments.api.deserializer.TokensResponseDeserializer

@com.google.gson.annotations.JsonAdapter(TokensResponseDeserializer::class)
sealed class TokensResponse

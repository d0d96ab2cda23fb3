/*
 * Sealed root of error response bodies, which Gson decodes through ErrorResponseDeserializer
 * instead of by reflection.
 */
package api.error

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.client.api.deserializer.ErrorResponseDeserializer

@JsonAdapter(ErrorResponseDeserializer::class)
sealed class ErrorResponse

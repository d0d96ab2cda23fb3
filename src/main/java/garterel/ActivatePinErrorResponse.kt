/*
 * Sealed parent of the singleton error cases; Gson decodes it through
 * ActivatePinErrorResponseDeserializer.
 */
package garterel

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.garteRel.api.ActivatePinErrorResponseDeserializer

@JsonAdapter(ActivatePinErrorResponseDeserializer::class)
sealed class ActivatePinErrorResponse : ActivatePinResponse()

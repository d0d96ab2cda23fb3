/*
 * Sealed success branch above ActivateMoneyPinSuccessResponse; Gson decodes it through
 * ActivatePinSuccessResponseDeserializer.
 */
package garterel

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.garteRel.api.ActivatePinSuccessResponseDeserializer

@JsonAdapter(ActivatePinSuccessResponseDeserializer::class)
sealed class ActivatePinSuccessResponse : ActivatePinResponse()

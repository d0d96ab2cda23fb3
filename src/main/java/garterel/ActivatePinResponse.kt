/*
 * Root type returned by redeemBonusCode; Gson decodes it through ActivatePinResponseDeserializer.
 */
package garterel

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.garteRel.api.ActivatePinResponseDeserializer

@JsonAdapter(ActivatePinResponseDeserializer::class)
sealed class ActivatePinResponse

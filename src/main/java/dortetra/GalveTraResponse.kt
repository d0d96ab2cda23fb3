/*
 * Base of bonus-history responses, which Gson builds through GalveTraResponseDeserializer.
 */
package dortetra

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.galveTra.api.GalveTraResponseDeserializer

@JsonAdapter(GalveTraResponseDeserializer::class)
sealed class GalveTraResponse

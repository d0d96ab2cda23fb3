/*
 * Gson parses this sealed response through the deserializer named in its annotation.
 */
package wallet.sbp.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.wallet.model.sbp.deserializers.SbpRequestIdResponseDeserializer

@JsonAdapter(SbpRequestIdResponseDeserializer::class)
sealed class RequestIdResponse

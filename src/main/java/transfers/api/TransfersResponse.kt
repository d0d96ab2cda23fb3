/*
 * Sealed base for transfer responses; its JsonAdapter annotation makes Gson parse it through
 * TransfersResponseDeserializer.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.transfers.api.deserializer.TransfersResponseDeserializer

@JsonAdapter(TransfersResponseDeserializer::class)
sealed class TransfersResponse

/*
 * Sealed base for transfer-options responses; its JsonAdapter annotation makes Gson parse it
 * through TransferOptionsResponseDeserializer.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.transfers.api.deserializer.TransferOptionsResponseDeserializer

@JsonAdapter(TransferOptionsResponseDeserializer::class)
sealed class TransferOptionsResponse

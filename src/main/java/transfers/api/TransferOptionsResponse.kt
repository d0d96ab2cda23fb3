package transfers.api

import api.result.DeserializeWith
import ru.quasano.money.transfers.api.deserializer.TransferOptionsResponseDeserializer

/**
 * Parsed through its custom deserializer, which picks the concrete subclass for each response.
 */
@DeserializeWith(TransferOptionsResponseDeserializer::class)
sealed class TransferOptionsResponse

package transfers.api

import api.result.DeserializeWith
import ru.quasano.money.transfers.api.deserializer.TransfersResponseDeserializer

/**
 * Sealed root for transfer results, so a when over it covers success and error.
 */
@DeserializeWith(TransfersResponseDeserializer::class)
sealed class TransfersResponse

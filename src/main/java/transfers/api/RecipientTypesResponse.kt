package transfers.api

import api.result.DeserializeWith
import ru.quasano.money.transfers.api.deserializer.RecipientTypesResponseDeserializer

/**
 * Sealed, so callers handle every shape the deserializer can return.
 */
@DeserializeWith(RecipientTypesResponseDeserializer::class)
sealed class RecipientTypesResponse

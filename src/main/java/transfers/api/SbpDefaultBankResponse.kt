package transfers.api

import api.result.DeserializeWith
import ru.quasano.money.transfers.api.deserializer.SbpDefaultBankDeserializer

/**
 * The deserializer chooses between the success and error subclasses.
 */
@DeserializeWith(SbpDefaultBankDeserializer::class)
sealed class SbpDefaultBankResponse

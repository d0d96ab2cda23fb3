package transfers.api

import g3.b_2
import ru.quasano.money.transfers.api.deserializer.SbpRecipientConfirmResponseDeserializer

/**
 * Parsing goes through the named deserializer, which chooses success or other subclass.
 */
@b_2(SbpRecipientConfirmResponseDeserializer::class)
sealed class SbpRecipientConfirmResponse

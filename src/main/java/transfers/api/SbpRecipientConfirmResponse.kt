/*
 * Sealed root for recipient-confirm results; Gson parses it with
 * SbpRecipientConfirmResponseDeserializer.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.transfers.api.deserializer.SbpRecipientConfirmResponseDeserializer

@JsonAdapter(SbpRecipientConfirmResponseDeserializer::class)
sealed class SbpRecipientConfirmResponse

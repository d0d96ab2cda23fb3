/*
 * Sealed root of the empty and error responses above, which Gson decodes through
 * PendingConfirmResponseDeserializer.
 */
package pendingconfirmations

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmResponseDeserializer

@JsonAdapter(PendingConfirmResponseDeserializer::class)
sealed class PendingConfirmResponse

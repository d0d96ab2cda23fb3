/*
 * Sealed root of the pending-confirmation list responses, which Gson decodes through
 * PendingConfirmationsResponseDeserializer.
 */
package pendingconfirmations

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmationsResponseDeserializer

@JsonAdapter(PendingConfirmationsResponseDeserializer::class)
sealed class PendingConfirmationsResponse

/*
 * Sealed root of the issuance request results; Gson hands deserialization of this type to
 * IssuanceRequestResultDeserializer.
 */
package cards.issuance.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.cards.api.issuance.deserializer.IssuanceRequestResultDeserializer

@JsonAdapter(IssuanceRequestResultDeserializer::class)
sealed class IssuanceRequestResult

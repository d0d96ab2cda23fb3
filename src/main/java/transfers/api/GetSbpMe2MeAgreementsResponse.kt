/*
 * Sealed root for me2me agreement results; Gson parses it with
 * GetSbpMe2MeAgreementsResponseDeserializer.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.transfers.api.deserializer.GetSbpMe2MeAgreementsResponseDeserializer

@JsonAdapter(GetSbpMe2MeAgreementsResponseDeserializer::class)
sealed class GetSbpMe2MeAgreementsResponse

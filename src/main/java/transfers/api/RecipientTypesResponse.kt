/*
 * Sealed base for recipient-types responses; its JsonAdapter annotation makes Gson parse it
 * through RecipientTypesResponseDeserializer.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.transfers.api.deserializer.RecipientTypesResponseDeserializer

@JsonAdapter(RecipientTypesResponseDeserializer::class)
sealed class RecipientTypesResponse

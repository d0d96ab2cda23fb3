/*
 * Sealed root for request-id results, which Gson reads through SbpRequestIdResponseDeserializer.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.transfers.api.deserializer.SbpRequestIdResponseDeserializer

@JsonAdapter(SbpRequestIdResponseDeserializer::class)
sealed class SbpRequestIdResponse

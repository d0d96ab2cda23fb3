/*
 * Sealed root for invoice-list results, which Gson parses through InvoiceListResponseDeserializer.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.transfers.api.deserializer.InvoiceListResponseDeserializer

@JsonAdapter(InvoiceListResponseDeserializer::class)
sealed class InvoiceListResponse

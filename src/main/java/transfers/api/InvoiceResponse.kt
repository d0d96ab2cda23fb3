/*
 * Sealed invoice response root; Gson delegates its parsing to InvoiceResponseDeserializer.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.transfers.api.deserializer.InvoiceResponseDeserializer

@JsonAdapter(InvoiceResponseDeserializer::class)
sealed class InvoiceResponse

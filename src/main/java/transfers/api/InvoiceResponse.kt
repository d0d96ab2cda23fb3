package transfers.api

import g3.b_2
import ru.quasano.money.transfers.api.deserializer.InvoiceResponseDeserializer

/**
 * Parsing goes through the named deserializer, which picks the concrete subclass.
 */
@b_2(InvoiceResponseDeserializer::class)
sealed class InvoiceResponse

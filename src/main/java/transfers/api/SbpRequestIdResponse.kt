package transfers.api

import g3.b_2
import ru.quasano.money.transfers.api.deserializer.SbpRequestIdResponseDeserializer

/**
 * Parsing goes through the named deserializer, which picks success or error subclass.
 */
@b_2(SbpRequestIdResponseDeserializer::class)
sealed class SbpRequestIdResponse

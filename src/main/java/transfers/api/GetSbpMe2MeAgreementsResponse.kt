package transfers.api

import g3.b_2
import ru.quasano.money.transfers.api.deserializer.GetSbpMe2MeAgreementsResponseDeserializer

/**
 * Parsing goes through the named deserializer, which picks the concrete subclass.
 */
@b_2(GetSbpMe2MeAgreementsResponseDeserializer::class)
sealed class GetSbpMe2MeAgreementsResponse

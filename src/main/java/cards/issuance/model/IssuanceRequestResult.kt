package cards.issuance.model

import json.DeserializeWith
import ru.quasano.money.cards.api.issuance.deserializer.IssuanceRequestResultDeserializer

/**
 * Results are built only through IssuanceRequestResultDeserializer, which picks the subclass.
 */
@DeserializeWith(IssuanceRequestResultDeserializer::class)
internal sealed class IssuanceRequestResult

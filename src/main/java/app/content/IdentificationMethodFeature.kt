package app.content

import json.DeserializeWith
import ru.quasano.money.immutable.content.api.deserializer.IdentificationMethodFeatureDeserializer

/**
 * Описание функции идентификации
 */
@DeserializeWith(IdentificationMethodFeatureDeserializer::class)
sealed class IdentificationMethodFeature

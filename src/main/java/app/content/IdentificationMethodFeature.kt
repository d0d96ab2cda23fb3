package app.content

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.immutable.content.api.deserializer.IdentificationMethodFeatureDeserializer

/**
 * Описание функции идентификации
 */
@JsonAdapter(IdentificationMethodFeatureDeserializer::class)
sealed class IdentificationMethodFeature

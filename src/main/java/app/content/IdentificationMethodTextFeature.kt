package app.content

import com.google.gson.annotations.SerializedName
import ru.quasano.money.immutable.content.model.IdentificationMethodFeatureType

/**
 * Функция способа идентификации с текстом
 */
data class IdentificationMethodTextFeature(
    @SerializedName("type")
    val type: IdentificationMethodFeatureType,
    @SerializedName("text")
    val text: String
) : IdentificationMethodFeature()

package app.content

import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.Amount
import ru.quasano.money.immutable.content.model.IdentificationMethodFeatureType

/**
 * Функция способа идентификации с суммой
 */
data class IdentificationMethodAmountFeature(
    @SerializedName("type")
    val type: IdentificationMethodFeatureType,
    @SerializedName("amount")
    val amount: Amount
) : IdentificationMethodFeature()

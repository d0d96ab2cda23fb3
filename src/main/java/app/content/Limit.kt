package app.content

import com.google.gson.annotations.SerializedName
import ru.quasano.money.immutable.content.model.LimitType

/**
 * Описание лимита в статусной идентификации
 */
data class Limit(
    @SerializedName("type")
    val type: LimitType?,
    @SerializedName("title")
    val title: String,
    @SerializedName("amounts")
    val amounts: List<LimitAmount>
)

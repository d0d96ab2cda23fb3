package app.content

import com.google.gson.annotations.SerializedName
import ru.quasano.money.immutable.content.model.StatusType

/**
 * Статусная идентификация
 */
data class IdentificationInfo(
    @SerializedName("type")
    val statusType: StatusType?,

    @SerializedName("title")
    val title: String,

    @SerializedName("limits")
    val limits: List<Limit>,

    @SerializedName("features")
    val features: List<Feature>,

    @SerializedName("highlights")
    val highlights: List<Feature>?,

    @SerializedName("infoFields")
    val infoFields: List<InfoField>,

    @SerializedName("link")
    val link: Link
)

package app.content

import com.google.gson.annotations.SerializedName
import ru.quasano.money.immutable.content.model.IdentificationMethodId

/**
 * Способ идентификации
 */
data class IdentificationMethod(
    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("category")
    val category: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("logoUrl")
    val logoUrl: String?,

    @SerializedName("features")
    val features: List<IdentificationMethodFeature>?,

    @SerializedName("nationality")
    val nationality: String?,

    @SerializedName("region")
    val region: List<String>?,

    @SerializedName("hidden")
    val hidden: Boolean?,

    @SerializedName("methodId")
    val methodId: IdentificationMethodId?
)

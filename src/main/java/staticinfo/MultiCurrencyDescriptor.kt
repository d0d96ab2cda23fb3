package staticinfo

import com.google.gson.annotations.SerializedName
import ru.quasano.money.immutable.content.model.MultiCurrencyDescriptionType

/**
 * One multi-currency description: its kind, a title and a body text.
 */
data class MultiCurrencyDescriptor(
    @SerializedName("contentId")
    val contentId: MultiCurrencyDescriptionType,
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String
)

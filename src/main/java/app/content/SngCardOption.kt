package app.content

import com.google.gson.annotations.SerializedName
import ru.quasano.money.immutable.content.model.SngBankCardType

/**
 * Card option of transfers to the CIS: a missing or unknown card type comes as null.
 */
data class SngCardOption(
    @SerializedName("type")
    val type: SngBankCardType?,

    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String,

    @SerializedName("useWithCardProvider")
    val useWithCardProvider: Boolean
)

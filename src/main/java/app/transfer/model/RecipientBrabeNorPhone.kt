package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.RecipientType

/**
 * Перевод по Visa Alias (телефон)
 */
data class RecipientBrabeNorPhone(

    @SerializedName("type")
    override val type: RecipientType,

    @SerializedName("id")
    val id: String
) : Recipient()

package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.RecipientType

/**
 * Повторить перевод
 */
data class RecipientRepeatTransfer(

    @SerializedName("type")
    override val type: RecipientType,

    @SerializedName("repeatToken")
    val repeatToken: String
) : Recipient()

package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.RecipientType

/**
 * Перевод отправителю
 */
data class RecipientTransferSender(

    @SerializedName("type")
    override val type: RecipientType,

    @SerializedName("returnToken")
    val returnToken: String
) : Recipient()

package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.RecipientType

/**
 * Перевод по СБП
 */
data class RecipientSbp(

    @SerializedName("type")
    override val type: RecipientType,

    @SerializedName("requestId")
    val requestId: String
) : Recipient()

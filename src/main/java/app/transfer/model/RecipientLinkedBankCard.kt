package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.RecipientType

/**
 * Получатель - связанная банковская карта
 */
data class RecipientLinkedBankCard(

    @SerializedName("type")
    override val type: RecipientType,

    @SerializedName("id")
    val id: String
) : Recipient()

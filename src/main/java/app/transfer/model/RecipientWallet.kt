package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.RecipientType

/**
 * Перевод на кошелек
 */
data class RecipientWallet(

    @SerializedName("type")
    override val type: RecipientType,

    @SerializedName("to")
    val to: String,

    @SerializedName("walletAutoselect")
    val walletAutoselect: Boolean
) : Recipient()

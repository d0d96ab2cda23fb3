package app.transfer.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.RecipientType

/**
 * A recipient known only by its type.
 */
data class TypeRecipient(

    @SerializedName("type")
    override val type: RecipientType
) : Recipient()

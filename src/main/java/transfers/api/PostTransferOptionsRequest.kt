/*
 * Request body carrying a recipient, an optional amount and a flag for listing unavailable
 * sources, each written by Gson under its SerializedName key.
 */
package transfers.api

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName
import app.transfer.model.Recipient
import ru.quasano.money.transfers.api.model.MonetaryAmount

@ModelGroup("api/transfers/v1/transfer-options")
data class PostTransferOptionsRequest(
    @SerializedName("recipient")
    val recipient: Recipient,
    @SerializedName("amount")
    val amount: MonetaryAmount?,
    @SerializedName("showUnavailableSources")
    val showUnavailableSources: Boolean
)

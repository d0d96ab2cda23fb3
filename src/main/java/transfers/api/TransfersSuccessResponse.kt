/*
 * Success variant of TransfersResponse in which only id is non-null; status, confirmation redirect
 * and wallet info may each be absent.
 */
package transfers.api

import com.google.gson.annotations.SerializedName
import app.transfer.model.ConfirmationRedirect
import app.transfer.model.TransferError
import ru.quasano.money.transfers.api.model.TransferStatus
import ru.quasano.money.transfers.api.model.WalletInfo

data class TransfersSuccessResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: TransferStatus?,
    @SerializedName("error")
    val error: TransferError?,
    @SerializedName("confirmation")
    val confirmation: ConfirmationRedirect?,
    @SerializedName("walletInfo")
    val walletInfo: WalletInfo?
) : TransfersResponse()

/*
 * Transfer submission body with a required token, an optional confirmation and an optional
 * personal info map; the fields are private, so only the constructor sets them and Gson reads them
 * reflectively.
 */
package transfers.api

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName
import app.transfer.model.ConfirmationAttrsRedirect

@ModelGroup("api/transfers/v1/transfers")
class TransferRequest(
    @SerializedName("transferToken")
    private val transferToken: String,
    @SerializedName("confirmation")
    private val confirmation: ConfirmationAttrsRedirect?,
    @SerializedName("personalInfo")
    private val personalInfo: Map<String, String>?
)

/*
 * Request body pairing a request identifier with a phone number; both are non-null strings written
 * under their SerializedName keys.
 */
package transfers.api

import api.result.ModelGroup
import com.google.gson.annotations.SerializedName

@ModelGroup("api/transfers/v1/sbp/default-bank")
data class SbpDefaultBankRequest(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("phone")
    val phone: String
)

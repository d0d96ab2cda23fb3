package transfers.api

import api.result.SerializedName

/**
 * A successful reply may still carry no bank, so bankId is nullable.
 */
data class SbpDefaultBankSuccessResponse(
    @SerializedName("bankId")
    val bankId: String?
) : SbpDefaultBankResponse()

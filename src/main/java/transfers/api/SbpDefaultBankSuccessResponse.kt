/*
 * Success variant of SbpDefaultBankResponse; bankId is nullable, so callers must handle its
 * absence.
 */
package transfers.api

import com.google.gson.annotations.SerializedName

data class SbpDefaultBankSuccessResponse(
    @SerializedName("bankId")
    val bankId: String?
) : SbpDefaultBankResponse()

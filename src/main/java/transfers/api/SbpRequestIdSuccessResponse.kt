/*
 * Success variant that carries the requestId string from the JSON field.
 */
package transfers.api

import com.google.gson.annotations.SerializedName

data class SbpRequestIdSuccessResponse(
    @field:SerializedName("requestId")
    val requestId: String
) : SbpRequestIdResponse()

/*
 * ErrorResponse variant with one nullable field, read by Gson from the JSON key retryAfter.
 */
package api.error

import com.google.gson.annotations.SerializedName

data class TechnicalErrorResponse(
    @SerializedName("retryAfter")
    val retryAfter: Int?
) : ErrorResponse()

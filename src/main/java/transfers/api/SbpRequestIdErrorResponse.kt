/*
 * Request-id error variant, in which the JSON "error" field maps to error.
 */
package transfers.api

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.Error

data class SbpRequestIdErrorResponse(
    @field:SerializedName("error")
    val error: Error
) : SbpRequestIdResponse()

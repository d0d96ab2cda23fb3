/*
 * Error variant of RecipientTypesResponse, wrapping the object read from JSON key error.
 */
package transfers.api

import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.model.Error

data class RecipientTypesErrorResponse(
    @SerializedName("error")
    val error: Error
) : RecipientTypesResponse()

package cards.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of an error body of the card activation API.
 */
data class ErrorResponse(
    @SerializedName("error")
    val error: ActivationError
)

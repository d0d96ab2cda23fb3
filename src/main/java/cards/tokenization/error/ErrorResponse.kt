package cards.tokenization.error

import com.google.gson.annotations.SerializedName

/**
 * Error body of a card tokenization request: the error object under the "error" key.
 */
data class ErrorResponse(
    @SerializedName("error")
    val error: CardTokenizationError
)

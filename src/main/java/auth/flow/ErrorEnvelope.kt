package auth.flow

import com.google.gson.annotations.SerializedName

/**
 * Body of a failed auth call: the server error under "error".
 */
internal data class ErrorEnvelope(
    @SerializedName("error") var error: ErrorData
)

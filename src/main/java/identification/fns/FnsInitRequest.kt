package identification.fns

import com.google.gson.annotations.SerializedName

/**
 * Request body that starts an FNS identification request with the filled form fields.
 */
data class FnsInitRequest(
    @SerializedName("fields") private val fields: Map<String, String>
)

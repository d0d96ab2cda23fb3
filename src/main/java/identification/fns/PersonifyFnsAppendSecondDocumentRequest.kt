/*
 * Gson request body that pairs a requestId with a map of string field values.
 */
package identification.fns

import com.google.gson.annotations.SerializedName

data class PersonifyFnsAppendSecondDocumentRequest(
    @SerializedName("requestId") private val requestId: String,
    @SerializedName("fields") private val fields: Map<String, String>
)

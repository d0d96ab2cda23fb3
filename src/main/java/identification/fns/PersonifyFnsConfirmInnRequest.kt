/*
 * Gson request body whose only field is requestId, sent under "requestId".
 */
package identification.fns

import com.google.gson.annotations.SerializedName

data class PersonifyFnsConfirmInnRequest(
    @SerializedName("requestId") private val requestId: String
)

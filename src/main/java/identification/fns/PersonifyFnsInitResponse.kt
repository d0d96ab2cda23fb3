/*
 * Gson response whose only field is the requestId string under "requestId".
 */
package identification.fns

import com.google.gson.annotations.SerializedName

data class PersonifyFnsInitResponse(
    @SerializedName("requestId") val requestId: String
)

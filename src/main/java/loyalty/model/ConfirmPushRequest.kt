/*
 * Gson request body with a required push id and a nullable request id.
 */
package loyalty.model

import com.google.gson.annotations.SerializedName

data class ConfirmPushRequest(
    @SerializedName("pushId")
    val pushId: String,
    @SerializedName("requestId")
    val requestId: String?,
)

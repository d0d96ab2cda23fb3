/*
 * Gson request body that sends only the requestId of the operation to confirm.
 */
package confirmoperation

import com.google.gson.annotations.SerializedName

data class ConfirmOperationRequest(
    @SerializedName("requestId")
    private val requestId: String
)

/*
 * Gson model of a failed confirm-operation reply. It has a required error type and an optional
 * retryAfter number and description, each null when the field is absent.
 */
package confirmoperation

import com.google.gson.annotations.SerializedName

import ru.quasano.money.wallet.model.confirmOperation.ConfirmOperationErrorType

data class ConfirmOperationErrorResponse(
    @SerializedName("error")
    var error: ConfirmOperationErrorType,

    @SerializedName("retryAfter")
    var retryAfter: Int? = null,

    @SerializedName("description")
    var description: String? = null
)

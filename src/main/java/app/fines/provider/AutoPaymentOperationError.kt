/*
 * Gson model of the error inside AutoPaymentOperationResponse; compared with AutoPaymentError it
 * drops rule and adds a free-text description.
 */
package app.fines.provider

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.data.autopayment.AutoPaymentOperationErrorType

/**
 * Only toString is customised, while equals, hashCode and copy stay the generated ones over all
 * five fields.
 */
data class AutoPaymentOperationError(

    @SerializedName("type")
    var type: AutoPaymentOperationErrorType,

    @SerializedName("parameterNames")
    var parameterNames: List<String>?,

    @SerializedName("headerNames")
    var headerNames: List<String>?,

    @SerializedName("retryAfter")
    var retryAfter: Long?,

    @SerializedName("description")
    var description: String?
) {
    // The string form is labelled as the server's response error model.
    override fun toString(): String =
        "ResponseError(type=$type, parameterNames=$parameterNames, headerNames=$headerNames, " +
            "retryAfter=$retryAfter, description=$description)"
}

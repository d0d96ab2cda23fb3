/*
 * Gson model of the error in AutoPaymentResponse. Only type is non-null in Kotlin, but Gson skips
 * that check, so a missing type key still gives null at runtime.
 */
package app.fines.provider

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.data.autopayment.AutoPaymentErrorType
import ru.quasano.sdk.fines.data.autopayment.AutoPaymentRule

data class AutoPaymentError(

    @SerializedName("type")
    var type: AutoPaymentErrorType,

    @SerializedName("parameterNames")
    var parameterNames: List<String>?,

    @SerializedName("headerNames")
    var headerNames: List<String>?,

    @SerializedName("rule")
    var rule: AutoPaymentRule?,

    @SerializedName("retryAfter")
    var retryAfter: Long?
)

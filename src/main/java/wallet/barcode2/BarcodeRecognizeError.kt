/*
 * Gson model of a barcode recognition error. Every field defaults to null, so keys absent from the
 * JSON stay null, and the object maps to WalletContentFailure.
 */
package wallet.barcode2

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.content.BarcodeRecognizeRule
import ru.quasano.money.wallet.model.content.ErrorType

data class BarcodeRecognizeError(

    @SerializedName("type")
    val type: ErrorType? = null,

    @SerializedName("rule")
    val rule: BarcodeRecognizeRule? = null,

    @SerializedName("retryAfter")
    val retryAfter: Int? = null,

    @SerializedName("parameterNames")
    val parameterNames: List<String>? = null,

    @SerializedName("headerNames")
    val headerNames: List<String>? = null,

    @SerializedName("operationName")
    val operationName: String? = null,

)

/*
 * Holds a barcode recognition result that carries payment parameters and exposes only the
 * parameter map to callers. Equality and hashing combine the type with the map, and Map equality
 * ignores entry order, so two results with the same type and entries compare equal.
 */
package barcode.recognize

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.content.BarcodeRecognizeResponseType

class BarcodeRecognizeParametersResponse(
    @SerializedName("type")
    private val type: BarcodeRecognizeResponseType,
    @SerializedName("paymentParameters")
    private val paymentParameters: Map<String, String>
) : BarcodeRecognizeResponse() {

    fun getPaymentParameters(): Map<String, String> = paymentParameters

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeRecognizeParametersResponse) return false

        if (type != other.type) return false
        if (paymentParameters != other.paymentParameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // The 31-multiplier chain uses the same two fields as equals, which keeps equal objects
        // hashing alike.
        result = 31 * result + paymentParameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "BarcodeRecognizeParametersResponse(type=$type, paymentParameters=$paymentParameters)"
    }
}

/*
 * Carries the scanned payload and an optional recognition type, with Gson writing them under the
 * keys payload and type. Equality and hashing cover both fields.
 */
package barcode.recognize

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.content.BarcodeRecognizeType

class BarcodeRecognizeRequest(
    @SerializedName("payload")
    private val payload: String,
    @SerializedName("type")
    private val type: BarcodeRecognizeType?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeRecognizeRequest) return false

        if (payload != other.payload) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = payload.hashCode()
        // A null type hashes as 0, which agrees with equals treating two null types as equal.
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BarcodeRecognizeRequest(payload=$payload, type=$type)"
    }
}

/*
 * Holds a QR-code login recognition result whose process id is the only value exposed to callers.
 * The protected constructor leaves both lateinit fields unset, so deserialization must fill them
 * through the serialized names. If a field is missing, reading it later throws
 * UninitializedPropertyAccessException, even through equals, hashCode or toString.
 */
package barcode.recognize

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.content.BarcodeRecognizeResponseType

class BarcodeRecognizeQrCodeLoginResponse protected constructor() : BarcodeRecognizeResponse() {

    @SerializedName("type")
    private lateinit var type: BarcodeRecognizeResponseType

    @SerializedName("processId")
    private lateinit var processId: String

    fun getProcessId(): String {
        return processId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeRecognizeQrCodeLoginResponse) return false

        if (type != other.type) return false
        if (processId != other.processId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + processId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BarcodeRecognizeQrCodeLoginResponse(type=$type, processId=$processId)"
    }
}

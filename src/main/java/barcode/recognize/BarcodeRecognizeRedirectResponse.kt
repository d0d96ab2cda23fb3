/*
 * Holds a recognition result that points to a redirect URL, exposed through getUrl. The protected
 * constructor leaves both lateinit fields unset. A response without either key therefore throws
 * UninitializedPropertyAccessException when that field is read, and equals, hashCode and toString
 * read both.
 */
package barcode.recognize

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.content.BarcodeRecognizeResponseType

class BarcodeRecognizeRedirectResponse protected constructor() : BarcodeRecognizeResponse() {

    @SerializedName("type")
    private lateinit var type: BarcodeRecognizeResponseType

    @SerializedName("url")
    private lateinit var url: String

    fun getUrl() = url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeRecognizeRedirectResponse) return false

        if (type != other.type) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "BarcodeRecognizeRedirectResponse(type=$type, url=$url)"
    }
}

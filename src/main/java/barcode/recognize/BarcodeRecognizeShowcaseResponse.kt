/*
 * Holds a recognition result that points to a showcase, giving callers its numeric id, title, URL
 * and parameter map. The protected constructor leaves the lateinit fields unset, so
 * deserialization must supply type, title, url and parameters, or reading them throws. A missing
 * id simply stays 0. equals, hashCode and toString all use the same five fields.
 */
package barcode.recognize

import com.google.gson.annotations.SerializedName
import ru.quasano.money.wallet.model.content.BarcodeRecognizeResponseType

class BarcodeRecognizeShowcaseResponse protected constructor() : BarcodeRecognizeResponse() {

    @SerializedName("type")
    private lateinit var type: BarcodeRecognizeResponseType

    /**
     * Kotlin forbids lateinit on primitive types, so id gets a default, and an absent id reads as
     * 0 rather than throwing.
     */
    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("title")
    private lateinit var title: String

    @SerializedName("url")
    private lateinit var url: String

    @SerializedName("parameters")
    private lateinit var parameters: Map<String, String>

    fun getId(): Int {
        return id
    }

    fun getParameters(): Map<String, String> {
        return parameters
    }

    fun getTitle(): String {
        return title
    }

    fun getUrl(): String {
        return url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeRecognizeShowcaseResponse) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // id is already an Int, so it is mixed in directly instead of through hashCode.
        result = 31 * result + id
        result = 31 * result + title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "BarcodeRecognizeShowcaseResponse(type=$type, id=$id, title=$title, url=$url, parameters=$parameters)"
    }
}

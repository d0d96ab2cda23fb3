/*
 * Carries four navigation arguments and converts them to and from a Bundle under fixed string
 * keys. toBundle writes every field, and fromBundle reads them back. fromBundle throws
 * IllegalArgumentException when a key is absent or when a non-null field holds null. equals and
 * hashCode are overridden so that personalDataList compares by content, and toString prints the
 * array's elements rather than its reference.
 */
package identification.fns2

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class IdentificationFnsConfirmInnFragmentArgs(
    val requestId: String,
    val personalDataList: Array<String>,
    val inn: String,
    val titleText: String?
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads. titleText may be stored as null,
     * and fromBundle accepts that because it checks only that the key is present.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putStringArray("personalDataList", this.personalDataList)
        result.putString("inn", this.inn)
        result.putString("titleText", this.titleText)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentificationFnsConfirmInnFragmentArgs) return false
        if (this.requestId != other.requestId) return false
        // Arrays compare by content here, matching hashCode, so equal list contents are equal,
        // while hashCode uses content.
        if (!this.personalDataList.contentEquals(other.personalDataList)) return false
        if (this.inn != other.inn) return false
        if (this.titleText != other.titleText) return false
        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + personalDataList.contentHashCode()
        result = 31 * result + inn.hashCode()
        result = 31 * result + (titleText?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdentificationFnsConfirmInnFragmentArgs {
            // Sets the class loader before any read so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = IdentificationFnsConfirmInnFragmentArgs::class.java.classLoader
            val requestId: String
            if (bundle.containsKey("requestId")) {
                // Key presence and a non-null value are checked separately, so the error message
                // shows which of the two failed.
                requestId = bundle.getString("requestId")
                    ?: throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val personalDataList: Array<String>
            if (bundle.containsKey("personalDataList")) {
                personalDataList = bundle.getStringArray("personalDataList")
                    ?: throw IllegalArgumentException("Argument \"personalDataList\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"personalDataList\" is missing and does not have an android:defaultValue")
            }
            val inn: String
            if (bundle.containsKey("inn")) {
                inn = bundle.getString("inn")
                    ?: throw IllegalArgumentException("Argument \"inn\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"inn\" is missing and does not have an android:defaultValue")
            }
            // titleText is nullable, but its key is still required: a present key holding null is
            // accepted, while a missing key throws.
            val titleText: String?
            if (bundle.containsKey("titleText")) {
                titleText = bundle.getString("titleText")
            } else {
                throw IllegalArgumentException("Required argument \"titleText\" is missing and does not have an android:defaultValue")
            }
            return IdentificationFnsConfirmInnFragmentArgs(requestId, personalDataList, inn, titleText)
        }
    }

    override fun toString(): String {
        // contentToString prints the array's elements, for example [a, b], instead of the array's
        // identity.
        return "IdentificationFnsConfirmInnFragmentArgs(requestId=$requestId, personalDataList=${personalDataList.contentToString()}, inn=$inn, titleText=$titleText)"
    }
}

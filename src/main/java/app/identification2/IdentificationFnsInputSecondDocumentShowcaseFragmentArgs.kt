/*
 * Carries a single requestId navigation argument, writing it to a Bundle and reading it back under
 * the same "requestId" key. Changing the key in only one of toBundle and fromBundle breaks the
 * round trip. Equality and hashCode depend only on requestId.
 */
package app.identification2

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

class IdentificationFnsInputSecondDocumentShowcaseFragmentArgs(
    val requestId: String
) : NavArgs {
    fun toBundle() : Bundle {
        val __outResult = Bundle()
        __outResult.putString("requestId", this.requestId)
        return __outResult
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentificationFnsInputSecondDocumentShowcaseFragmentArgs) return false
        if (this.requestId != other.requestId) return false
        return true
    }
    override fun hashCode(): Int {
        var __result = requestId.hashCode()
        return __result
    }
    override fun toString(): String =
        "IdentificationFnsInputSecondDocumentShowcaseFragmentArgs(" +
                "requestId=$requestId" +
                ")"


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : IdentificationFnsInputSecondDocumentShowcaseFragmentArgs {
            bundle.setClassLoader(IdentificationFnsInputSecondDocumentShowcaseFragmentArgs::class.java.classLoader)
            // fromBundle fails fast: a missing key and a key present with a null value both throw
            // IllegalArgumentException, so a caller gets either a non-null requestId or an
            // exception.
            val __rv_requestId : String?
            if (bundle.containsKey("requestId")) {
                __rv_requestId = bundle.getString("requestId")
                if (__rv_requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            return IdentificationFnsInputSecondDocumentShowcaseFragmentArgs(__rv_requestId)
        }
    }
}

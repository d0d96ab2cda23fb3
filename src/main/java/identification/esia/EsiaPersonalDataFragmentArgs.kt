/*
 * Carries the one required navigation argument, redirectedUrl, in both directions: toBundle writes
 * it under the key "redirectedUrl", and fromBundle reads it back, throwing
 * IllegalArgumentException when the key is absent or its value is null.
 */
package identification.esia

import android.os.Bundle
import androidx.navigation.NavArgs

data class IdentificationEsiaPersonalDataFragmentArgs(
    val redirectedUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("redirectedUrl", this.redirectedUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdentificationEsiaPersonalDataFragmentArgs {
            // The class loader is set before any value is read, so any unparcelling the bundle
            // does uses this class's loader.
            bundle.classLoader = IdentificationEsiaPersonalDataFragmentArgs::class.java.classLoader
            val redirectedUrl: String?
            if (bundle.containsKey("redirectedUrl")) {
                redirectedUrl = bundle.getString("redirectedUrl")
                // A key that is present but holds null is rejected too, because the property is a
                // non-null String.
                if (redirectedUrl == null) {
                    throw IllegalArgumentException("Argument \"redirectedUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"redirectedUrl\" is missing and does not have an android:defaultValue")
            }

            return IdentificationEsiaPersonalDataFragmentArgs(redirectedUrl)
        }

    }

}

/*
 * Moves the four arguments of the confirm screen between a Bundle and a typed object. toBundle
 * writes each value under its own string key, and fromBundle reads them back under the same keys,
 * so a key renamed in one method must be renamed in the other. fromBundle rejects a bundle that
 * lacks any of the four keys. The getters only return the private constructor values.
 */
package identification.confirm

import android.os.Bundle
import androidx.navigation.NavArgs

data class IdentificationFnsConfirmFragmentArgs(
    private val requestId: String,
    private val personalDataList: Array<String>,
    private val informerMessage: String?,
    private val titleText: String?
) : NavArgs {

    /**
     * Writes every argument, null optional ones included, so that a bundle built here passes each
     * presence check in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("requestId", requestId)
        result.putStringArray("personalDataList", personalDataList)
        result.putString("informerMessage", informerMessage)
        result.putString("titleText", titleText)
        return result
    }

    fun getInformerMessage(): String? {
        return informerMessage
    }
    fun getPersonalDataList(): Array<String> {
        return personalDataList
    }
    fun getRequestId(): String {
        return requestId
    }
    fun getTitleText(): String? {
        return titleText
    }
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): IdentificationFnsConfirmFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = IdentificationFnsConfirmFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("requestId")) {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            // requestId must be present and also non-null: a key stored with a null value passes
            // containsKey but still fails here.
            val requestId: String = bundle.getString("requestId") ?: throw IllegalArgumentException(
                    "Argument \"requestId\" is marked as non-null but was passed a null value."
                )

            if (!bundle.containsKey("personalDataList")) {
                throw IllegalArgumentException("Required argument \"personalDataList\" is missing and does not have an android:defaultValue")
            }
            @Suppress("UNCHECKED_CAST")
            val personalDataList: Array<String> = bundle.getStringArray("personalDataList") ?: throw IllegalArgumentException(
                    "Argument \"personalDataList\" is marked as non-null but was passed a null value."
                )

            // informerMessage and titleText may hold null, but their keys must still exist. A
            // bundle from toBundle always has both keys, even when the values are null.
            if (!bundle.containsKey("informerMessage")) {
                throw IllegalArgumentException("Required argument \"informerMessage\" is missing and does not have an android:defaultValue")
            }

            val informerMessage: String? = bundle.getString("informerMessage")

            if (!bundle.containsKey("titleText")) {
                throw IllegalArgumentException("Required argument \"titleText\" is missing and does not have an android:defaultValue")
            }

            val titleText: String? = bundle.getString("titleText")
            return IdentificationFnsConfirmFragmentArgs(requestId, personalDataList, informerMessage, titleText)
        }
    }
}

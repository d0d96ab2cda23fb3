/*
 * Sends a few named diagnostic events straight to Firebase Analytics. Each public method passes
 * one string parameter to the private logEvent helper, which copies the map into a Bundle.
 */
package analytics4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseEventLogger constructor(context: Context) {

    private val analytics = FirebaseAnalytics.getInstance(context)

    private fun logEvent(eventName: String, customAttributes: Map<String, String>) {
        val params = Bundle().apply {
            customAttributes.forEach { (key, value) ->
                putString(key, value)
            }
        }
        analytics.logEvent(eventName, params)
    }

    fun logCredentialsInvocation(intent: Intent?) {
        // A null intent still logs: toString() on a null Kotlin reference gives the text "null".
        logEvent("CredentialsServiceInvocation", mapOf("intent" to intent.toString()))
    }

    fun logRepeatPaymentParametersIsNull(scid: String) {
        logEvent("RepeatPaymentParametersIsNull", mapOf("scid" to scid))
    }

    fun logUpdaterMethod(method: String) {
        logEvent("Updater", mapOf("method" to method))
    }
}

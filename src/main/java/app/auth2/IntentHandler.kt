/*
 * Contract for a component that consumes an Android Intent.
 */
package app.auth2

import android.content.Intent

interface IntentHandler {
    fun handleIntent(intent: Intent)
}

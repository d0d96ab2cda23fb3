/*
 * Declares one handler that acts on an Intent with a Context.
 */
package app.events

import android.content.Context
import android.content.Intent

interface IntentHandler {
    fun handle(context: Context, intent: Intent)
}

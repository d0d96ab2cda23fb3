/*
 * Contract for reacting to an intent delivered to an existing activity.
 */
package activity.intent

import android.content.Intent
import androidx.fragment.app.FragmentActivity

interface NewIntentHandler {
    fun handle(activity: FragmentActivity, intent: Intent)
}

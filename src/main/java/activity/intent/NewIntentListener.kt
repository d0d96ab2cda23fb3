/*
 * Lifecycle callback that, when each AppCompatActivity is created, registers a listener forwarding
 * every later new intent to the handler.
 */
package activity.intent

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.util3.ActivityCallbacks

class NewIntentListener(private val newIntentHandler: NewIntentHandler) : ActivityCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Other activities get no listener; the cast below cannot fail since AppCompatActivity
        // extends FragmentActivity.
        if (activity !is AppCompatActivity) return

        activity.addOnNewIntentListener { intent ->
            newIntentHandler.handle(activity as FragmentActivity, intent)
        }
    }
}

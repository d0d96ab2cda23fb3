/*
 * Carries a SessionHost activity's session id across recreation. Saving writes it into the state
 * bundle, and creation reads it back into restoreSession. Activities that are not SessionHost are
 * left alone.
 */
package session

import android.app.Activity
import android.os.Bundle
import app.util3.ActivityCallbacks

class SessionLifecycleCallbacks : ActivityCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        if (activity is SessionHost) {
            // On a fresh start the bundle is null, so restoreSession receives null. The key must
            // match the one written in onActivitySaveInstanceState.
            activity.restoreSession(savedInstanceState?.getString("sessionId"))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivitySaveInstanceState(activity, outState)
        if (activity is SessionHost) {
            outState.putString("sessionId", activity.sessionId)
        }
    }
}

/*
 * Forwards sign-in and sign-up events to Firebase Analytics under the event's own name, with a
 * fixed method label, the event's method and its success flag as string params. The
 * FirebaseAnalytics instance is lateinit, so initialize must run before either event arrives or
 * the access throws.
 */
package analytics4

import android.app.Application
import android.os.Bundle
import analytics5.SignInEvent
import analytics5.SignUpEvent
import com.google.firebase.analytics.FirebaseAnalytics
import ru.quasano.money.analytics.events.AnalyticsEvent

internal object FirebaseAnalyticsTracker : AnalyticsTracker {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun initialize(application: Application) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)
    }

    override fun onEvent(event: AnalyticsEvent) {
        // No else branch: any event that is neither SignInEvent nor SignUpEvent is dropped
        // silently.
        when (event) {
            is SignInEvent -> {
                val params = Bundle().apply {
                    putString(FirebaseAnalytics.Param.METHOD, "login")
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, event.method)
                    // The Boolean goes out as text, for example "true" or "false".
                    putString("content", event.success.toString())
                }
                firebaseAnalytics.logEvent(event.eventName, params)
            }

            is SignUpEvent -> {
                val params = Bundle().apply {
                    putString(FirebaseAnalytics.Param.METHOD, "sign_up")
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, event.method)
                    putString("content", event.success.toString())
                }
                firebaseAnalytics.logEvent(event.eventName, params)
            }
        }
    }
}

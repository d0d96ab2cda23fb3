package analytics.screen

import android.app.Activity
import android.os.Bundle
import analytics4.AnalyticsListener
import app.util3.ActivityCallbacks
import app.utils.extensions.handleIntentText
import analytics.ActivityResultLauncherProvider
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.EventParameter

/**
 * Tracks screens flow.
 * Register an instance through [Application.registerActivityLifecycleCallbacks] to start work.
 *
 * When an activity is created for the first time, its intent is passed to the analytics sender and,
 * if the activity provides a screen name, a screen event with that name is sent
 * together with the [AnalyticsScreen] parameters, if any.
 */
class ScreenAnalyticsTracker(private val analyticsSender: AnalyticsListener) : ActivityCallbacks {

    private fun getScreenParameters(activity: Activity): List<EventParameter> {
        // An activity that is not an AnalyticsScreen gets an empty list, so its event carries no
        // parameters.
        return (activity as? AnalyticsScreen)?.eventParameters ?: listOf()
    }

    private fun sendScreenEvent(screenName: String?, screenParameters: List<EventParameter>) {
        // A null screen name sends no event at all.
        screenName?.let {
            AnalyticsEvent(screenName).apply { for (param in screenParameters) addParameter(param) }
                .let { analyticsSender.onEvent(it) }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated after being destroyed. Skipping
        // that case keeps the intent and the screen event from being handled twice for one screen.
        if (savedInstanceState == null) {
            analyticsSender.handleIntentText(activity.intent)

            // Only ActivityResultLauncherProvider activities expose screenName. AnalyticsScreen
            // extends it, so every activity with parameters is covered.
            if (activity is ActivityResultLauncherProvider)
                sendScreenEvent(activity.screenName, getScreenParameters(activity))
        }
    }
}

/*
 * Reads referrer info from an Activity's launch intent, returning null when the intent has no
 * extras.
 */
package analytics4

import android.app.Activity
import app.analytics2.AnalyticsArgs
import ru.quasano.money.analytics.events.parameters.ReferrerInfo

fun Activity.getReferrerInfo(): ReferrerInfo? {
    return intent.extras?.let { AnalyticsArgs.getReferrerInfo(it) }
}

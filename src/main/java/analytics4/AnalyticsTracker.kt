/*
 * Tracker contract: an analytics sender that is also initialized with the Application.
 */
package analytics4

import android.app.Application

internal interface AnalyticsTracker : AnalyticsSender {
    fun initialize(application: Application)
}

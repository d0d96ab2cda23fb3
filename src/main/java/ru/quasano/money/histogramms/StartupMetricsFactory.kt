/*
 * Builds a StartupMetricsTracker from an application supplier and a name, using the system UTC
 * clock and sending the tracker's messages to AppLogger debug output under the "StartupMetrics"
 * tag.
 */
package ru.quasano.money.histogramms

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import app.logging.AppLogger
import app.startup.metrics.StartupMetricsTracker
import org.threeten.bp.Clock

@StabilityInferred(parameters = 0)
object StartupMetricsFactory {

    /**
     * JvmStatic lets Java code call StartupMetricsFactory.create without going through INSTANCE.
     */
    @JvmStatic
    fun create(
        application: () -> Application,
        spName: String
    ): StartupMetricsTracker {
        return StartupMetricsTracker(
            application,
            Clock.systemUTC(),
            spName,
            false,
            { AppLogger.debug("StartupMetrics", it) }
        )
    }
}

package com.vk.superapp.perf.time

import android.content.Context
import android.os.SystemClock
import com.vk.superapp.core.utils.WebLogger

/**
 * Measures how long SuperappKit.init takes: the init calls begin() on the tracker before its work
 * and end() after it, and the time between goes to the SDK log.
 */
internal object SuperAppKitPerformanceRouter {

    private val initTracker = InitTimeTracker()

    /**
     * The same tracker on every call, so begin and end measure one init.
     */
    fun initTimeTracker(): InitTimeTracker = initTracker

    class InitTimeTracker {

        @Volatile
        private var beginMs = 0L

        fun begin() {
            beginMs = SystemClock.elapsedRealtime()
        }

        /**
         * Logs the time since begin() for the app of [context].
         */
        fun end(context: Context) {
            val durationMs = SystemClock.elapsedRealtime() - beginMs
            WebLogger.logDebug("SuperappKit init of ${context.packageName} took $durationMs ms")
        }
    }
}

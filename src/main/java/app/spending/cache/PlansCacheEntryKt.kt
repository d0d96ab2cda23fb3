package app.spending.cache

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * How long loaded spending plans are served from memory before they are loaded again.
 */
private val plansLifetimeMillis: Long = TimeUnit.MINUTES.toMillis(5)

/**
 * Whether the plans were loaded less than five minutes ago.
 */
val PlansCacheEntry.isValid: Boolean
    get() = SystemClock.elapsedRealtime() - createdAt < plansLifetimeMillis

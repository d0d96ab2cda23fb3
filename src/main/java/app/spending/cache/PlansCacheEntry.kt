package app.spending.cache

import android.os.SystemClock
import app.calmevik.SpendingPlansResponse

/**
 * Spending plans kept in memory together with the moment they were loaded.
 *
 * @param plans the loaded plans
 * @param createdAt [SystemClock.elapsedRealtime] when they were loaded
 */
data class PlansCacheEntry(
    val plans: SpendingPlansResponse,
    val createdAt: Long = SystemClock.elapsedRealtime()
)

package com.vk.api.sdk.utils.tmr

import android.os.SystemClock

/**
 * Spaces out API calls: when too many calls went out within a time window, the next one waits
 * until the oldest of them leaves the window.
 */
open class RetryBackoff {

    private val sentAt = ArrayDeque<Long>()

    /**
     * Waits, when [maxRetryCount] calls already went out within the last [maxRetryTime]
     * milliseconds, until a call may go out again, and then counts this call.
     */
    fun waitIfNeeded(maxRetryCount: Int, maxRetryTime: Long) {
        val waitMs = synchronized(sentAt) {
            val now = SystemClock.elapsedRealtime()
            while (sentAt.isNotEmpty() && now - sentAt.first() >= maxRetryTime) sentAt.removeFirst()
            val wait = if (maxRetryCount > 0 && sentAt.size >= maxRetryCount) maxRetryTime - (now - sentAt.first()) else 0L
            sentAt.addLast(now + wait)
            while (sentAt.size > maxRetryCount) sentAt.removeFirst()
            wait
        }
        if (waitMs > 0) Thread.sleep(waitMs)
    }
}

package com.vk.superapp.browser.internal.utils

import com.vk.log.L
import java.util.concurrent.atomic.AtomicLong

/**
 * Writes what the mini app pages report (console messages, permission requests) to the SDK log at
 * debug level. SuperappBrowserCore.init sets how much of it may be stored (the debug config's
 * estimated maximum of stored logs, in characters); messages beyond that budget are dropped.
 */
internal object BrowserLogger {

    @Volatile
    private var maxStoredLogsSize = 0L

    private val storedLogsSize = AtomicLong()

    fun init(maxStoredLogsSize: Long) {
        this.maxStoredLogsSize = maxStoredLogsSize
    }

    fun d(msg: String) {
        if (storedLogsSize.addAndGet(msg.length.toLong()) <= maxStoredLogsSize) {
            L.g(msg)
        }
    }
}

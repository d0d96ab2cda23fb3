/*
 * Cuts a throwable's stack trace to its first 2000 characters; shorter traces come back whole.
 */
package com.vk.superapp.sessionmanagment.impl.data

object SessionStackTraces {
    fun Throwable.toTruncatedStackTrace(): String {
        val stackTrace = stackTraceToString()
        return stackTrace.substring(0, stackTrace.length.coerceAtMost(MAX_STACK_TRACE_SIZE))
    }

    private const val MAX_STACK_TRACE_SIZE = 2000
}

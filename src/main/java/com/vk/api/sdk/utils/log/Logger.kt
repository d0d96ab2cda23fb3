package com.vk.api.sdk.utils.log

/**
 * Where the SDK writes what its calls do.
 */
interface Logger {

    /**
     * The lowest level that is written.
     */
    val logLevel: Lazy<LogLevel>

    /**
     * Writes [msg] (and [error] when there is one) at [level].
     */
    fun b(level: LogLevel, msg: String?, error: Throwable?)

    /**
     * The levels of messages, from the most talkative up.
     */
    enum class LogLevel {
        VERBOSE, DEBUG, WARNING, ERROR, NONE
    }
}

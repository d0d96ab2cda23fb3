package com.vk.api.sdk.utils.log

import android.util.Log

/**
 * Writes the SDK's messages to the system log under [tag], leaving out those below the level.
 */
class DefaultApiLogger(
    override val logLevel: Lazy<Logger.LogLevel>,
    private val tag: String
) : Logger {

    override fun b(level: Logger.LogLevel, msg: String?, error: Throwable?) {
        if (level == Logger.LogLevel.NONE || level.ordinal < logLevel.value.ordinal) return
        when (level) {
            Logger.LogLevel.VERBOSE -> Log.v(tag, msg, error)
            Logger.LogLevel.DEBUG -> Log.d(tag, msg, error)
            Logger.LogLevel.WARNING -> Log.w(tag, msg, error)
            Logger.LogLevel.ERROR -> Log.e(tag, msg, error)
            Logger.LogLevel.NONE -> Unit
        }
    }
}

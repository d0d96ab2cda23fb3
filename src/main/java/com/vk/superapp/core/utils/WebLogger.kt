/*
 * Sends log messages to one multicast sink, which always holds a library sink and can gain
 * adapters for external Logger instances. Each public method except logException runs the message
 * through SecureInfoStripper and passes a numeric level to the multicast sink, which forwards it
 * to every registered sink. LibLogSink runs the text through SecureInfoStripper once more before
 * choosing an L call. ExtLoggerSink passes the already processed text on unchanged.
 */
package com.vk.superapp.core.utils

import com.vk.api.sdk.utils.SecureInfoStripper
import com.vk.api.sdk.utils.log.Logger
import com.vk.log.L

object WebLogger {
    /**
     * Built on first use by any log method or by addExtLogger, so the library sink always exists
     * before an external sink is added.
     */
    private val logger by lazy { MulticastLogSink.create(LibLogSink()) }

    fun addExtLogger(extLogger: Logger) {
        // Each call wraps the Logger in a new ExtLoggerSink, and that class has no equals
        // override, so adding the same Logger twice makes it receive every message twice.
        this.logger.addSink(ExtLoggerSink(extLogger))
    }

    fun logVerbose(msg: String) {
        logger.log(Log.VERBOSE, SecureInfoStripper.b().b(msg), null)
    }

    fun logDebug(msg: String) {
        logger.log(Log.DEBUG, SecureInfoStripper.b().b(msg), null)
    }

    fun logWarning(msg: String) {
        logger.log(Log.WARN, SecureInfoStripper.b().b(msg), null)
    }

    fun logError(msg: String) {
        logger.log(Log.ERROR, SecureInfoStripper.b().b(msg), null)
    }

    fun logErrorWithCause(msg: String, error: Throwable) {
        logger.log(Log.ERROR, SecureInfoStripper.b().b(msg), error)
    }

    fun logException(error: Throwable) {
        // The fixed text skips SecureInfoStripper here, and the details travel only in error.
        logger.log(Log.ERROR, "An error occurred", error)
    }

    // Log levels passed to the sinks
    private object Log {
        /**
         * These codes only select a branch in the sinks. VERBOSE has no branch of its own, so both
         * sinks handle it in their else case.
         */
        const val DEBUG = 1
        const val VERBOSE = 2
        const val WARN = 3
        const val ERROR = 4
    }

    interface LogSink {
        fun log(level: Int, msg: String? = null, error: Throwable? = null)
    }

    private class ExtLoggerSink(private val logger: Logger) : LogSink {
        override fun log(level: Int, msg: String?, error: Throwable?) {
            // VERBOSE and any unknown level both map to Logger.LogLevel.VERBOSE. The "$msg"
            // template turns a null message into the text "null".
            when (level) {
                Log.DEBUG -> logger.b(Logger.LogLevel.DEBUG, "$msg", error)
                Log.WARN -> logger.b(Logger.LogLevel.WARNING, "$msg", error)
                Log.ERROR -> logger.b(Logger.LogLevel.ERROR, "$msg", error)
                else -> logger.b(Logger.LogLevel.VERBOSE, "$msg", error)
            }
        }
    }

    private class LibLogSink : LogSink {
        override fun log(level: Int, msg: String?, error: Throwable?) {
            val m = SecureInfoStripper.b().b(msg)
            when (level) {
                // For each level, the branch picks one of two L calls depending on whether error
                // is null.
                Log.DEBUG -> if (error != null) L.f(error, "$m") else L.g("$m")
                Log.WARN -> if (error != null) L.x(error, "$m") else L.y("$m")
                Log.ERROR -> if (error != null) L.i(error, "$m") else L.j("$m")
                else -> if (error != null) L.v(error, "$m") else L.w("$m")
            }
        }
    }

    /**
     * Sinks are kept in a HashSet, so the order in which they receive a message follows hash
     * order, not the order they were added.
     */
    private class MulticastLogSink(private val loggers: HashSet<LogSink>) : LogSink {
        companion object MulticastLogSinkFactory {
            fun create(vararg logger: LogSink): MulticastLogSink {
                return MulticastLogSink(HashSet(logger.asList()))
            }
        }

        fun addSink(logger: LogSink) {
            loggers.add(logger)
        }

        override fun log(level: Int, msg: String?, error: Throwable?) {
            loggers.forEach {
                it.log(level, msg, error)
            }
        }
    }
}

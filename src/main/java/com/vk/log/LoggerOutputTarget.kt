package com.vk.log

/**
 * Where logged messages go.
 */
enum class LoggerOutputTarget {
    /** The system log (logcat). */
    CONSOLE,

    /** One log file. */
    FILE,

    /** A ring of size-limited log files. */
    CHUNK,

    /** Copies of the whole logcat, kept in files. */
    LOGCAT;

    companion object {
        /**
         * The targets used unless others are chosen: the system log only.
         */
        fun defaultTargets(): List<LoggerOutputTarget> = listOf(CONSOLE)
    }
}

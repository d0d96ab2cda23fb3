package com.vk.log.settings

import android.content.SharedPreferences

/**
 * The settings of the logger ([com.vk.log.L]).
 *
 * @param logEnabled whether anything is logged at all
 * @param fileEnabled whether logs may go to files; without it the log file is deleted
 * @param debugMode whether debug and verbose messages are logged too
 * @param preferences where the chosen output targets are kept between starts; null: not kept
 * @param prefixProvider the text put before every logged message (for example a session
 * marker); null for none
 */
class LoggerSettings private constructor(
    val logEnabled: Boolean,
    val fileEnabled: Boolean,
    val logSettings: LogSettings?,
    val logcatSettings: LogcatSettings?,
    val logFileSettings: LogFileSettings?,
    val debugMode: Boolean,
    val preferences: SharedPreferences?,
    val prefixProvider: () -> String?,
) {

    class Builder(private val prefixProvider: () -> String?) {
        private var logEnabled = true
        private var fileEnabled = false
        private var logSettings: LogSettings? = null
        private var logcatSettings: LogcatSettings? = null
        private var logFileSettings: LogFileSettings? = null
        private var debugMode = false
        private var preferences: SharedPreferences? = null

        fun setLogEnabled(enabled: Boolean) = apply { logEnabled = enabled }

        fun setFileEnabled(enabled: Boolean) = apply { fileEnabled = enabled }

        fun setLogSettings(settings: LogSettings) = apply { logSettings = settings }

        fun setLogcatSettings(settings: LogcatSettings) = apply { logcatSettings = settings }

        fun setLogFileSettings(settings: LogFileSettings) = apply { logFileSettings = settings }

        fun setDebugMode(debug: Boolean) = apply { debugMode = debug }

        fun setPreferences(preferences: SharedPreferences) = apply { this.preferences = preferences }

        fun build(): LoggerSettings = LoggerSettings(
            logEnabled = logEnabled,
            fileEnabled = fileEnabled,
            logSettings = logSettings,
            logcatSettings = logcatSettings,
            logFileSettings = logFileSettings,
            debugMode = debugMode,
            preferences = preferences,
            prefixProvider = prefixProvider,
        )
    }
}

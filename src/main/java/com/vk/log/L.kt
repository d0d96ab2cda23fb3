package com.vk.log

import android.util.Log
import com.vk.log.internal.utils.FileManager
import com.vk.log.internal.writable.ChunkedLogWriter
import com.vk.log.internal.writable.DeleteWriter
import com.vk.log.internal.writable.FileLogWriter
import com.vk.log.internal.writable.LogWriter
import com.vk.log.internal.writable.LogcatWriter
import com.vk.log.settings.LogSettings
import com.vk.log.settings.LoggerSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The logger of the SDK: messages go to the system log and, once [initialize]d with file
 * settings, to the log files chosen with [setOutputTargets].
 *
 * Before [initialize] messages go to the system log only.
 *
 * The one-letter methods are the logger's short forms, a message with or without an error:
 * [f]/[g] debug, [x]/[y] warning, [i]/[j] error, [v]/[w] verbose.
 */
object L {

    /**
     * Told about the logger's files.
     */
    interface LoggerCallback {
        /**
         * A log file was opened at [path].
         */
        fun onLogFile(path: String)

        /**
         * The logs were packed into the archive at [path] ([isSuccess] false: packing failed).
         */
        fun onLogsArchived(path: String, isSuccess: Boolean)
    }

    private const val DEFAULT_TAG = "VkLog"
    private const val PREF_OUTPUT_TARGETS = "vk_log_output_targets"

    @Volatile
    private var settings: LoggerSettings? = null
    private var callback: LoggerCallback? = null
    private var fileManager: FileManager? = null

    @Volatile
    private var targets: List<LoggerOutputTarget> = LoggerOutputTarget.defaultTargets()

    @Volatile
    private var writers: List<LogWriter> = emptyList()

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    fun isInitialized(): Boolean = settings != null

    /**
     * Starts the logger with [settings]; the output targets kept in its preferences (if any) are
     * used again. Calls after the first are ignored.
     */
    @Synchronized
    fun initialize(settings: LoggerSettings, callback: LoggerCallback) {
        if (this.settings != null) return
        this.settings = settings
        this.callback = callback
        fileManager = settings.logSettings?.let { FileManager(it) }
        val saved = settings.preferences?.getString(PREF_OUTPUT_TARGETS, null)
            ?.split(',')
            ?.mapNotNull { name -> LoggerOutputTarget.entries.firstOrNull { it.name == name } }
        applyTargets(saved ?: targets)
    }

    /**
     * Sends the messages to [targets] from now on (kept in the settings' preferences).
     */
    @Synchronized
    fun setOutputTargets(targets: List<LoggerOutputTarget>) {
        settings?.preferences?.edit()
            ?.putString(PREF_OUTPUT_TARGETS, targets.joinToString(",") { it.name })
            ?.apply()
        applyTargets(targets)
    }

    fun log(msg: String) = write(Log.INFO, msg, null)

    fun error(msg: String) = write(Log.ERROR, msg, null)

    fun logError(error: Throwable) = write(Log.ERROR, error.message.orEmpty(), error)

    fun exception(error: Throwable) = write(Log.ERROR, error.message.orEmpty(), error)

    fun f(error: Throwable, msg: String) = write(Log.DEBUG, msg, error)

    fun g(msg: String) = write(Log.DEBUG, msg, null)

    fun x(error: Throwable, msg: String) = write(Log.WARN, msg, error)

    fun y(msg: String) = write(Log.WARN, msg, null)

    fun i(error: Throwable, msg: String) = write(Log.ERROR, msg, error)

    fun j(msg: String) = write(Log.ERROR, msg, null)

    fun v(error: Throwable, msg: String) = write(Log.VERBOSE, msg, error)

    fun w(msg: String) = write(Log.VERBOSE, msg, null)

    private fun applyTargets(newTargets: List<LoggerOutputTarget>) {
        writers.forEach { it.close() }
        targets = newTargets
        val settings = settings
        val manager = fileManager
        if (settings == null || manager == null || !settings.logEnabled) {
            writers = emptyList()
            return
        }
        if (!settings.fileEnabled) {
            // Files are off: the log file left from earlier runs is removed.
            DeleteWriter(manager).prepare()
            writers = emptyList()
            return
        }
        val created = newTargets.mapNotNull { target ->
            when (target) {
                LoggerOutputTarget.CONSOLE -> null
                LoggerOutputTarget.FILE -> FileLogWriter(manager)
                LoggerOutputTarget.CHUNK -> settings.logFileSettings?.let { ChunkedLogWriter(manager, it) }
                LoggerOutputTarget.LOGCAT -> settings.logcatSettings?.let { LogcatWriter(manager, it) }
            }
        }
        created.forEach { it.prepare() }
        writers = created
        if (created.isNotEmpty()) {
            settings.logSettings?.let { callback?.onLogFile(LogSettings.logFile(it).path) }
        }
    }

    private fun write(priority: Int, msg: String, error: Throwable?) {
        val settings = settings
        if (settings != null && !settings.logEnabled) return
        if (settings != null && !settings.debugMode && priority < Log.INFO) return
        val prefix = settings?.prefixProvider?.invoke()
        val text = buildString {
            if (prefix != null) append(prefix).append(' ')
            append(msg)
            if (error != null) append('\n').append(Log.getStackTraceString(error))
        }
        val tag = settings?.logSettings?.appId ?: DEFAULT_TAG
        if (LoggerOutputTarget.CONSOLE in targets || settings == null) {
            Log.println(priority, tag, text)
        }
        val currentWriters = writers
        if (currentWriters.isNotEmpty()) {
            val line = synchronized(timeFormat) { timeFormat.format(Date()) } +
                " " + levelName(priority) + "/" + tag + ": " + text + "\n"
            currentWriters.forEach { it.write(line, false) }
        }
    }

    private fun levelName(priority: Int): String = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        else -> "E"
    }
}

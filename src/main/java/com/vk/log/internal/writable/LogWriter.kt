package com.vk.log.internal.writable

import com.vk.log.internal.utils.FileManager
import com.vk.log.settings.LogSettings
import java.util.concurrent.ExecutorService

/**
 * A destination of log messages kept in files.
 *
 * [prepare] opens it, [write] takes a message (now when `sync`, else on the logger's thread),
 * [close] ends it.
 */
internal abstract class LogWriter(private val fileManager: FileManager) {

    abstract fun isOpen(): Boolean

    abstract fun prepare()

    abstract fun close()

    abstract fun write(msg: String, sync: Boolean)

    protected fun fileManager(): FileManager = fileManager

    protected fun executor(): ExecutorService = fileManager.executor()

    /**
     * The lock all writers share for their file work.
     */
    protected fun lock(): Any = fileManager.lock

    protected fun settings(): LogSettings = fileManager.settings()

    /**
     * The path of the log file.
     */
    protected fun filePath(): String = LogSettings.logFile(settings()).path
}

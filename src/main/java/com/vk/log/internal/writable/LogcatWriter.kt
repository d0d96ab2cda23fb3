/*
 * Captures recent logcat output from the main and system buffers into two files named from
 * filePath(): prefix /x/log gives /x/log-main.log and /x/log-system.log. startReading queues
 * flushBuffers, which writes the header to the main file, creates both files and starts readLoop.
 * Each readLoop pass waits readDelay milliseconds or until stopReading notifies, appends the
 * latest lines and queues itself again while running and either file is below maxFileSize.
 */
package com.vk.log.internal.writable

import com.vk.log.internal.utils.FileManager
import com.vk.log.settings.LogcatSettings
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

internal class LogcatWriter(
    fileManager: FileManager,
    private val logcatSettings: LogcatSettings
) : LogWriter(fileManager) {

    private val lock = Object()
    /**
     * Each buffer starts with bufferSize capacity and gathers one pass of command output before it
     * is written to its file.
     */
    private val mainBuffer = StringBuilder(logcatSettings.bufferSize())
    private val systemBuffer = StringBuilder(logcatSettings.bufferSize())
    private lateinit var fileMain: File
    private lateinit var fileSystem: File
    private var running = false
    private val readTask = Runnable { readLoop() }

    override fun isOpen(): Boolean = false

    override fun prepare() {
        fileMain = File(File(buildLogName(filePath(), "main")).toURI())
        fileSystem = File(File(buildLogName(filePath(), "system")).toURI())
        startReading()
    }

    override fun close() {
        stopReading()
    }

    override fun write(msg: String, sync: Boolean) = Unit

    private fun buildLogName(prefix: String, type: String): String {
        return "$prefix-$type$FILE_EXTENSION"
    }

    /**
     * Периодически дописывает вывод logcat в файлы и очищает logcat
     */
    private fun readLoop() {
        try {
            synchronized(lock) {
                // wait releases lock, so stopReading can enter and notify to end the wait early;
                // that pass still appends once but does not reschedule, since running is then
                // false.
                lock.wait(logcatSettings.readDelay().toLong())
                val mainFileOverloaded = appendLogcat(fileMain, mainBuffer, BUFFER_MAIN)
                val systemFileOverloaded = appendLogcat(fileSystem, systemBuffer, BUFFER_SYSTEM)
            
                // appendLogcat returns true when it appended, so the loop continues only while at
                // least one file is under the limit. logcat -c clears the device log so the next
                // pass reads newer lines, and both buffers are emptied first.
                if (mainFileOverloaded || systemFileOverloaded) {
                    if (running) {
                        runCommand(null, "logcat", "-c")
                        mainBuffer.setLength(0)
                        systemBuffer.setLength(0)
                        executor().execute(readTask)
                    }
                }
            }
        } catch (ignored: Exception) { }
    }
    
    /**
     * Starts the command with stderr merged into stdout and appends each output line plus a
     * newline to builder; any failure is swallowed, and the process is destroyed and the reader
     * closed in every case.
     */
    private fun runCommand(builder: java.lang.StringBuilder?, vararg param: String) {
        if (param.isEmpty()) return
        var process: Process? = null
        var reader: BufferedReader? = null
        try {
            process = ProcessBuilder()
                .command(*param)
                .redirectErrorStream(true)
                .start()
            reader = BufferedReader(InputStreamReader(process.inputStream), logcatSettings.bufferSize())

            var line = reader.readLine()
            while (line != null) {
                builder!!.append(line).append("\n")
                line = reader.readLine()
            }
        } catch (ignored: Exception) {
        } finally {
            process?.destroy()
            fileManager().closeQuietly(reader)
        }
    }

    /**
     * Дописывает последние строки logcat в файл, пока он меньше лимита
     */
    private fun appendLogcat(file: File, builder: StringBuilder?, bufferName: String): Boolean {
        // Example: with maxFileSize 1000, a 999-byte file gets the last lineCount lines in time
        // format, while a 1000-byte file is left untouched and false is returned.
        if (file.length() < logcatSettings.maxFileSize()) {
            runCommand(
                (builder ?: StringBuilder()).append("\n"),
                "logcat",
                "-t",
                logcatSettings.lineCount().toString(),
                "-b",
                bufferName,
                "-v",
                "time",
                "brief"
            )
            fileManager().writeToFile(builder, file)
            return true
        } else {
            return false
        }
    }

    private fun flushBuffers() {
        fileManager().also { fm ->
            fm.writeToFile(
                settings().header().build(),
                fileMain
            )
        }
        mainBuffer.setLength(0)
        // The loop starts only when both createFileIfNeeded calls return true; if the first
        // returns false, the second is not called.
        if (fileManager().createFileIfNeeded(fileMain) && fileManager().createFileIfNeeded(fileSystem)) {
            executor().execute(readTask)
        }
    }

    fun startReading() {
        if (running) return
        running = true
        executor().execute { flushBuffers() }
    }

    fun stopReading() {
        if (!running) return
        // Clearing running and notifying under lock wakes a waiting readLoop; the executor then
        // gets up to 500 ms to terminate while the lock is still held.
        synchronized(lock) {
            if (running) {
                running = false
                lock.notify()
            }
            try {
                if (!executor().isTerminated) {
                    executor().awaitTermination(500, TimeUnit.MILLISECONDS)
                }
            } catch (ignored: Exception) { }
        }
    }

    companion object {
        private const val BUFFER_MAIN = "main"
        private const val BUFFER_SYSTEM = "system"
        private const val FILE_EXTENSION = ".log"
    }

}

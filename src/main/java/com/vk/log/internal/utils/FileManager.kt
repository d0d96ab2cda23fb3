package com.vk.log.internal.utils

import com.vk.log.settings.LogSettings
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The file work of the logger for the logs of [settings]: creating, writing, deleting and
 * zipping files. Failures are swallowed (a log that can't be written is lost, never a crash).
 *
 * All writers share its single background thread ([executor]) and [lock].
 */
internal class FileManager(private val settings: LogSettings) {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "vk-log-writer").apply { isDaemon = true }
    }

    val lock = Any()

    fun settings(): LogSettings = settings

    fun executor(): ExecutorService = executor

    /**
     * Creates [file] empty (replacing an existing one), with its folders.
     */
    fun createFile(file: File) {
        try {
            file.parentFile?.mkdirs()
            if (file.exists()) file.delete()
            file.createNewFile()
        } catch (ignored: IOException) {
        }
    }

    /**
     * Creates [file] with its folders unless it exists.
     *
     * @return whether the file exists afterwards
     */
    fun createFileIfNeeded(file: File): Boolean {
        if (file.exists()) return true
        return try {
            file.parentFile?.mkdirs()
            file.createNewFile()
        } catch (ignored: IOException) {
            false
        }
    }

    /**
     * A stream appending to [file]; null when it can't be opened.
     */
    fun getOutputStream(file: File): FileOutputStream? = openOutputStream(file, true)

    /**
     * A stream writing to [file] (from its end when [append] holds, else from its start, emptying
     * it); null when it can't be opened.
     */
    fun openOutputStream(file: File, append: Boolean): FileOutputStream? {
        return try {
            FileOutputStream(file, append)
        } catch (ignored: IOException) {
            null
        }
    }

    /**
     * Writes [msg] to [stream] and flushes it; nothing without a stream.
     */
    fun write(stream: FileOutputStream?, msg: String) {
        if (stream == null) return
        try {
            stream.write(msg.toByteArray())
            stream.flush()
        } catch (ignored: IOException) {
        }
    }

    /**
     * Appends [text] to [file], creating the file when needed; nothing for null text.
     */
    fun writeToFile(text: CharSequence?, file: File) {
        if (text == null || !createFileIfNeeded(file)) return
        val stream = getOutputStream(file) ?: return
        try {
            write(stream, text.toString())
        } finally {
            closeQuietly(stream)
        }
    }

    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }

    /**
     * Deletes [file], or the folder [file] with everything in it.
     */
    fun deleteFile(file: File) {
        if (file.isDirectory) file.deleteRecursively() else file.delete()
    }

    fun deleteByPath(path: String) {
        deleteFile(File(path))
    }

    /**
     * Packs [files] into the zip [destination], each under its name.
     *
     * @return whether the archive was written completely
     */
    fun zip(params: LogSettings.ArchiveParams, files: List<File>, destination: File): Boolean {
        val output = openOutputStream(destination, false) ?: return false
        return try {
            ZipOutputStream(output).use { zip ->
                zip.setLevel(params.compressionLevel)
                files.forEach { file ->
                    zip.putNextEntry(ZipEntry(file.name))
                    FileInputStream(file).use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            true
        } catch (e: IOException) {
            false
        }
    }
}

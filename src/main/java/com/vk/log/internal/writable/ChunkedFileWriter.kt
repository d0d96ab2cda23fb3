/*
 * Keeps one output stream on a single chunk file and tells callers whether the file is empty or
 * past chunkMaxSize. The stream opens at construction; open recreates the file and replaces the
 * stream if the file was deleted, otherwise opens one only when none is held.
 */
package com.vk.log.internal.writable

import com.vk.log.internal.utils.FileManager
import java.io.File
import java.io.FileOutputStream

internal class ChunkedFileWriter(
    filePath: String,
    private val chunkMaxSize: Int,
    private val fileManager: FileManager
) {

    private val file: File = File(filePath, )
    var stream: FileOutputStream? = null
        private set

    init {
        open()
    }

    fun open() {
        if (!file.exists()) {
            fileManager.createFile(file)
            stream?.let { fileManager.closeQuietly(it) }
            stream = fileManager.getOutputStream(file)
        } else if (stream == null) {
            stream = fileManager.getOutputStream(file)
        }
    }

    val log: File
        get() = file

    fun isEmpty(): Boolean =
        file.length() == 0L

    /**
     * Strictly greater: with chunkMaxSize 1000, a 1000-byte file is not full and a 1001-byte file
     * is.
     */
    fun isFull(): Boolean =
        file.length() > chunkMaxSize

    fun truncate() {
        // An empty file is left alone; otherwise the old stream is closed and replaced by
        // openOutputStream(file, false).
        if (file.length() > 0)  {
            fileManager.createFileIfNeeded(file)
            stream?.let { fileManager.closeQuietly(it) }
            stream = fileManager.openOutputStream(file, false)
        }
    }

}

/*
 * Writes log messages to the file at filePath(), creating it with an optional settings header and
 * keeping one output stream on it. write reopens first when the file was deleted or no stream
 * exists, then writes on the caller's thread or the executor; every open and write holds the
 * shared lock.
 */
package com.vk.log.internal.writable

import com.vk.log.internal.utils.FileManager
import java.io.File
import java.io.FileOutputStream

internal class FileLogWriter(
    manager: FileManager,
    private val withHeader: Boolean = true
) : LogWriter(manager) {

    private var stream: FileOutputStream? = null
    private var file : File? = null

    override fun isOpen(): Boolean = stream != null

    override fun prepare() {
        openFile()
    }

    override fun close() {
        stream?.flush()
        stream?.close()
    }

    override fun write(msg: String, sync: Boolean) {
        if (file?.exists() == false || stream == null) {
            openFile()
        }
        // With sync false the message is queued on the executor and may reach the file after write
        // returns.
        if (sync) {
            writeLocked(msg)
        } else {
            executor().execute { writeLocked(msg) }
        }
    }

    /**
     * Создаём файл и stream, если stream ещё не открыт или файл был удалён
     */
    private fun openFile() {
        synchronized(lock()) {
            // Checked again under lock because write tests the same condition without it, so two
            // threads may both reach openFile.
            if (stream == null || file?.exists() == false) {
                file = File(filePath()).apply {
                    fileManager().createFile(this)
                    if (withHeader) {
                        fileManager().writeToFile(
                            settings().header().build(),
                            this
                        )
                    }
                }
                // The old stream is closed only after the new file exists, and is released before
                // the field is replaced.
                stream?.let { fileManager().closeQuietly(it) }
                stream = fileManager().getOutputStream(file!!)
            }
        }
    }

    private fun writeLocked(msg: String) {
        synchronized(lock()) {
            fileManager().write(stream, msg)
        }
    }

}

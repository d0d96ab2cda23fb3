package com.vk.log.internal.writable

import com.vk.log.internal.utils.FileManager
import com.vk.log.settings.LogFileSettings

/**
 * Writes messages into a ring of [LogFileSettings.logFileCount] chunk files of
 * [LogFileSettings.logFileSize] bytes: when the current chunk is full, the next one is emptied
 * and written, so the newest messages are always kept.
 */
internal class ChunkedLogWriter(
    manager: FileManager,
    private val fileSettings: LogFileSettings,
) : LogWriter(manager) {

    private var chunks: List<ChunkedFileWriter> = emptyList()
    private var current = 0

    override fun isOpen(): Boolean = chunks.isNotEmpty()

    override fun prepare() {
        synchronized(lock()) {
            if (chunks.isNotEmpty()) return
            val count = fileSettings.logFileCount.coerceAtLeast(1)
            chunks = List(count) { index ->
                ChunkedFileWriter("${filePath()}.$index", fileSettings.logFileSize, fileManager())
            }
            // Writing goes on in the first chunk that is not full, so a restart keeps appending.
            current = chunks.indexOfFirst { !it.isFull() }.takeIf { it >= 0 } ?: 0
            if (chunks[current].isFull()) chunks[current].truncate()
            if (chunks[current].isEmpty()) {
                fileManager().write(chunks[current].stream, settings().header().build())
            }
        }
    }

    override fun close() {
        synchronized(lock()) {
            chunks.forEach { chunk -> chunk.stream?.let { fileManager().closeQuietly(it) } }
            chunks = emptyList()
        }
    }

    override fun write(msg: String, sync: Boolean) {
        if (sync) {
            writeLocked(msg)
        } else {
            executor().execute { writeLocked(msg) }
        }
    }

    private fun writeLocked(msg: String) {
        synchronized(lock()) {
            if (chunks.isEmpty()) return
            var chunk = chunks[current]
            if (chunk.isFull()) {
                current = (current + 1) % chunks.size
                chunk = chunks[current]
                chunk.truncate()
                fileManager().write(chunk.stream, settings().header().build())
            }
            chunk.open()
            fileManager().write(chunk.stream, msg)
        }
    }
}

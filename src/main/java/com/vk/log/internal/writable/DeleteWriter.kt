/*
 * Never reports open and ignores writes and close; prepare only queues deletion of the file at
 * filePath() on the executor, under the shared lock.
 */
package com.vk.log.internal.writable

import com.vk.log.internal.utils.FileManager
import java.io.File

internal class DeleteWriter(
    manager: FileManager,
) : LogWriter(manager) {

    override fun isOpen(): Boolean = false

    override fun prepare() {
        executor().execute { deleteFile() }
    }

    override fun write(msg: String, sync: Boolean) = Unit

    override fun close() = Unit

    private fun deleteFile() {
        synchronized(lock()) {
            fileManager().deleteFile(File(filePath()))
        }
    }

}

/*
 * Packs every regular file under the log directory into one zip archive, then deletes the
 * directory's other top-level entries and reports the outcome through ArchiveCallback.
 * archiveAsync hands archive to the FileManager executor, which removes the previous archive,
 * collects files, creates the archive file, zips, prunes and finally calls back with the archive
 * path and the zip result.
 */
package com.vk.log.internal.utils

import com.vk.log.settings.LogSettings
import java.io.File

internal class LogArchiver(
    private val settings: LogSettings,
    private val fileManager: FileManager,
    private val callback: ArchiveCallback
) {

    private val archivePath: File = LogSettings.Companion.archiveFile(settings)

    /**
     * Архивание происходит в отдельном потоке
     */
    fun archiveAsync() {
        fileManager.executor().execute { archive() }
    }

    fun deleteStaleFiles() {
        (LogSettings.Companion.logDir(settings).listFiles()
            ?.filter { it != archivePath }
            ?.toList()
            ?: emptyList())
            .forEach {
                fileManager.deleteFile(it)
            }
    }

    /**
     * Рекурсивно проходит по папкам и собирает файлы
     */
    private fun collectFiles(files: List<File>): ArrayList<File> {
        val result = arrayListOf<File>()
        files.forEach { file ->
            if (!file.exists()) return@forEach
            // Directories add only their contents: a.log plus sub/b.log yields [a.log, b.log],
            // while missing entries and unlistable directories add nothing.
            if (file.isDirectory) {
                result.addAll(
                    collectFiles(
                        file.listFiles()?.toList() ?: emptyList()
                    )
                )
            } else {
                file.setExecutable(false)
                result.add(file)
            }
        }
        return result
    }

    private fun archive() {
        val archivePathString = archivePath.toString()
        // The old archive is deleted before collecting and the new one created after, so an
        // archive inside the log directory never ends up in the zip.
        fileManager.deleteByPath(archivePathString)
        val files = collectFiles(listOf(LogSettings.Companion.logDir(settings)))
        fileManager.createFileIfNeeded(archivePath)
        val success = fileManager.zip(settings.archiveParams(), files, archivePath)
        deleteStaleFiles()
        callback.onArchived(archivePathString, success)
    }

    fun interface ArchiveCallback {
        fun onArchived(path: String, isSuccess: Boolean)
    }

}

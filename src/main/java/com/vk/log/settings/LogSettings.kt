package com.vk.log.settings

import java.io.File
import java.util.zip.Deflater

/**
 * Where the logs of app [appId] are written: the file [logFileName] in [logFileDir], headed by
 * [logInfo], and archived into [logArchiveName] in the same folder.
 */
class LogSettings(
    val appId: String,
    val logFileDir: String,
    val logFileName: String,
    val logInfo: LogInfo,
    val logArchiveName: String,
) {

    /**
     * The header of the log files.
     */
    fun header(): LogInfo = logInfo

    fun archiveParams(): ArchiveParams = ArchiveParams(Deflater.BEST_COMPRESSION)

    /**
     * How the log archive is packed: the zip [compressionLevel] (0-9).
     */
    class ArchiveParams(val compressionLevel: Int)

    companion object {
        fun logDir(settings: LogSettings): File = File(settings.logFileDir)

        fun logFile(settings: LogSettings): File = File(settings.logFileDir, settings.logFileName)

        fun archiveFile(settings: LogSettings): File = File(settings.logFileDir, settings.logArchiveName)
    }
}

package com.vk.superapp.sessionmanagment.impl.data.source

import android.content.Context
import java.io.File

/**
 * Files of the app's no-backup folder that keep the session key material between runs.
 */
internal class SessionContextSource(context: Context) {

    private val dir = File(context.noBackupFilesDir, DIR_NAME)

    fun read(name: String): ByteArray? = File(dir, name).takeIf { it.exists() }?.readBytes()

    fun write(name: String, data: ByteArray) {
        dir.mkdirs()
        File(dir, name).writeBytes(data)
    }

    private companion object {
        const val DIR_NAME = "session_management"
    }
}

/*
 * Sets up the shared L logger once per process for the superapp kit, and offers each finished log
 * archive through a share chooser. initialize must run first, because it stores the context that
 * the callback's toast and shareLogFile use. It also creates a sak_logs folder and chooses output
 * targets from a stored preference. A failed archive shows a short toast instead of being shared.
 */
package com.vk.superapp.logs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import com.vk.log.L
import com.vk.log.LoggerOutputTarget
import com.vk.log.settings.LogFileSettings
import com.vk.log.settings.LogInfo
import com.vk.log.settings.LogSettings
import com.vk.log.settings.LogcatSettings
import com.vk.log.settings.LoggerSettings
import com.vk.superapp.SuperAppStringIds
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.utils.ThreadUtils
import android.widget.Toast
import java.io.File

internal object SuperappLogger {

    /**
     * This callback is handed to L.initialize, which reports archive results through it, while log
     * file paths are ignored.
     */
    private val loggerCallback = object : L.LoggerCallback {
        override fun onLogFile(path: String) = Unit

        override fun onLogsArchived(path: String, isSuccess: Boolean) {
            if (!isSuccess) {
                // The toast is posted to the UI thread because the callback's thread is not
                // assumed to be the main one.
                ThreadUtils.runOnUiThread(runnable = {
                    Toast.makeText(
                        appContext,
                        SuperAppStringIds.secondStringRes,
                        Toast.LENGTH_SHORT
                    ).show()
                })
            } else SuperappLogger.shareLogFile(path)
        }
    }

    /**
     * The context is assigned on every initialize call, before the early return, even when L is
     * already initialized.
     */
    private lateinit var appContext: Context

    fun initialize(context: Context, appId: String, appVersion: String, externalDir: File, enableExtendedLogs: Boolean) {
        appContext = context
        val prefs = PreferenceManager.getDefaultSharedPreferences(appContext)
        // Repeat calls stop here, so the settings and output targets from the first call stay in
        // effect.
        if (L.isInitialized()) return
        // trimEnd avoids a double slash, so a directory of /a/b/ gives /a/b/sak_logs.
        val path = externalDir.absolutePath.trimEnd('/') + "/sak_logs"
        File(path).mkdir()
        val settings = LoggerSettings.Builder { null }
            .setLogEnabled(true)
            .setFileEnabled(true)
            .setLogSettings(
                LogSettings(
                    appId = appId,
                    logFileDir = path,
                    logFileName = "SuperappKit.log",
                    logInfo = LogInfo.ConfirmationState(
                        getUid = {
                            listOf("UID_USER:" to SuperappBridges.auth.getAuth().userId.toString())
                        },
                        getContext = { appContext }
                    ).addEntry("VERSIONS:", appVersion),
                    logArchiveName = "SuperappKit.logup.zip"
                )
            )
            .setLogcatSettings(
                LogcatSettings(
                    maxFileSize = 256 * 1024
                )
            )
            .setLogFileSettings(
                LogFileSettings(
                    logFileCount = 2,
                    logFileSize = 128 * 1024
                )
            )
            .setDebugMode(false)
            .setPreferences(prefs)
            .build()
        L.initialize(settings, loggerCallback)
        // The preference defaults to true when it has never been set, and extended logs add
        // console and logcat output to the chunked output.
        if (prefs.getBoolean("superapp_dbg_log_to_file", true)) {
            L.setOutputTargets(
                if (enableExtendedLogs) arrayListOf(LoggerOutputTarget.CHUNK, LoggerOutputTarget.CONSOLE, LoggerOutputTarget.LOGCAT)
                else arrayListOf(LoggerOutputTarget.CHUNK)
            )
        } else L.setOutputTargets(LoggerOutputTarget.defaultTargets())
    }

    private fun shareLogFile(path: String) {
        val intent = Intent(Intent.ACTION_SEND)
        val file = File(path)
        if (file.exists()) {
            val uri: Uri = FileProvider.getUriForFile(
                appContext,
                "${appContext.applicationInfo.packageName}.vk.superappkit.provider",
                File(path)
            )
            intent.type = "application/zip"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            val chooser = Intent.createChooser(intent, appContext.getString(SuperAppStringIds.firstStringRes))
            // NEW_TASK is needed because the chooser starts from the stored context rather than an
            // activity, and the read grant lets the receiving app open the content URI.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            appContext.startActivity(chooser)
        }
    }

}

/*
 * Connects WebView chrome events to the host browser: page progress, console output, camera and
 * microphone permission requests, and file picking. File picking and activity results go to the
 * BrowserActivityBridge, and handlesRequest lets callers ask the bridge whether it recognises a
 * request code. Permission requests are checked against the app's runtime camera and audio grants.
 * A fully covered request is answered here; otherwise the missing app permissions go to the view
 * callback.
 */
package com.vk.superapp.browser.internal.utils.webview

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.vk.superapp.bridges.browser.BrowserActivityBridge
import com.vk.superapp.browser.internal.utils.BaseChromeClient
import com.vk.superapp.browser.internal.utils.BrowserLogger
import com.vk.superapp.browser.ui.VkBrowserView

class WebBridgeChromeClient(
    private val callback: VkBrowserView.ViewCallback,
    private val fileChooser: BrowserActivityBridge
) : BaseChromeClient() {

    fun handleActivityResult(requestCode: Int, resultCode: Boolean, data: Intent?) {
        fileChooser.onActivityResult(requestCode, resultCode, data)
    }

    fun deliverResult(resultCode: Boolean, data: Intent, onResult: (Uri?) -> Unit = {}) {
        fileChooser.startActivityForResult(data, resultCode, onResult)
    }

    fun handlesRequest(requestCode: Int): Boolean {
        return fileChooser.handleRequestCode(requestCode)
    }

    /**
     * Logs the message text, line number and source id when a message is present, then returns
     * whatever the base class returns.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.let {
            BrowserLogger.d("${consoleMessage.message()}, ${consoleMessage.lineNumber()}, ${consoleMessage.sourceId()}")
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        request?.run {
            val grantedList = arrayListOf<String>()
            val permissions = arrayListOf<String>()
            // Only video and audio capture are examined. Any other resource is neither granted nor
            // counted as missing, so a request made only of such resources grants an empty array.
            for (resource in resources) {
                when (resource) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                        // With no attached view or context, the camera counts as not granted.
                        val isCameraPermissionGranted = getAttachedView()?.context?.let {
                            ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) ==
                                PackageManager.PERMISSION_GRANTED
                        } ?: false
                        if (!isCameraPermissionGranted) {
                            permissions.add(Manifest.permission.CAMERA)
                        } else {
                            grantedList.add(resource)
                        }
                    }
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                        val isRecordingPermissionGranted = getAttachedView()?.context?.let {
                            ContextCompat.checkSelfPermission(it, Manifest.permission.RECORD_AUDIO) ==
                                PackageManager.PERMISSION_GRANTED
                        } ?: false
                        if (!isRecordingPermissionGranted) {
                            permissions.add(Manifest.permission.RECORD_AUDIO)
                        } else {
                            grantedList.add(resource)
                        }
                    }
                }
            }
            when {
                // Example: video and audio are requested while only CAMERA is held, giving
                // grantedList=[VIDEO] and permissions=[RECORD_AUDIO]. Nothing is granted here, and
                // the callback asks for RECORD_AUDIO. The early return skips the super call below.
                permissions.count() == 0 -> {
                    grant(grantedList.toTypedArray())
                    BrowserLogger.d("onPermissionRequest")
                    return
                }
                else -> callback.requestPermissions(permissions)
            }
        }
        // Missing app permissions were requested (or there was no request): fall back to the default handling
        super.onPermissionRequest(request)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Fires on every report of exactly 100, with no guard against repeats.
        if (newProgress == 100) {
            callback.onPageLoaded()
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        // Returning true tells WebView the chooser is handled, so the bridge becomes responsible
        // for answering filePathCallback.
        fileChooser.openFileChooser(filePathCallback, fileChooserParams)
        return true
    }
}

/*
 * Declares how a browser screen hands activity work to its host. It covers starting an intent with
 * a Uri result callback, opening a WebView file chooser, and sending request codes and results
 * back.
 */
package com.vk.superapp.bridges.browser

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

interface BrowserActivityBridge {
    fun startActivityForResult(
        intent: Intent,
        hasResult: Boolean,
        onResult: (Uri?) -> Unit
    )

    fun openFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    )

    fun handleRequestCode(code: Int): Boolean

    fun onActivityResult(code: Int, hasResult: Boolean, data: Intent?)
}

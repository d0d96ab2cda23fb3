/*
 * WebView helpers that expose a JsBridgeBinding to page script and run JavaScript strings.
 */
package com.vk.superapp.browser.utils

import android.annotation.SuppressLint
import android.webkit.WebView
import com.vk.superapp.browser.internal.bridges.js.JsBridgeBinding

@SuppressLint("JavascriptInterface")
internal fun WebView.addJsInterface(jsInterface: JsBridgeBinding) {
    addJavascriptInterface(jsInterface.javascriptObject(), jsInterface.interfaceName())
}

internal fun WebView.evaluateJs(js: String) {
    try {
        evaluateJavascript(js, null)
    } catch (e: Exception) {
        loadUrl("javascript:$js")
    }
}

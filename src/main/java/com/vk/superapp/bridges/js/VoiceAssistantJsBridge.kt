/*
 * Exposes one WebView-callable voice assistant method that takes its event as a String.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface

public interface VoiceAssistantJsBridge {

    @JavascriptInterface
    fun VKWebAppVoiceAssistantPerformEvent(data: String)
}

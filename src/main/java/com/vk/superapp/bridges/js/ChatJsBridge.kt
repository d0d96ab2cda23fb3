/*
 * Exposes one chat method to WebView JavaScript. It takes a String and may throw JSONException.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface
import org.json.JSONException

public interface ChatJsBridge {

    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppAddToChat(data: String)
}

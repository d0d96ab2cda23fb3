/*
 * Declares token and OAuth methods callable from WebView JavaScript, each taking its argument as
 * one String.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface
import org.json.JSONException

public interface AuthJsBridge {

    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppGetAuthToken(data: String)

    @JavascriptInterface
    fun VKWebAppGetSilentToken(data: String)

    @JavascriptInterface
    fun VKWebAppOAuthActivate(data: String)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppOAuthDeactivate(data: String)
}

/*
 * Declares page-callable methods for user data, location and key-value storage. Android runs such
 * JavaScript-interface calls on a WebView background thread, not the main thread.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface
import org.json.JSONException

public interface UserDataJsBridge {

    @JavascriptInterface
    fun VKWebAppGetEmail(data: String)

    @JavascriptInterface
    fun VKWebAppGetGeodata(data: String)

    @JavascriptInterface
    fun VKWebAppGetPhoneNumber(data: String)

    @JavascriptInterface
    fun VKWebAppGetUserInfo(data: String)

    @JavascriptInterface
    fun VKWebAppSetLocation(data: String)

    /**
     * Both storage methods declare JSONException as a checked exception for Java.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppStorageGet(data: String)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppStorageSet(data: String)
}

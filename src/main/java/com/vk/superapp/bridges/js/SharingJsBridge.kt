/*
 * Declares the code-reader, contacts, link, package, share, image and QR methods that WebView
 * JavaScript can call. Each method takes one String and returns nothing.
 */
package com.vk.superapp.bridges.js

import android.webkit.JavascriptInterface
import org.json.JSONException

public interface SharingJsBridge {

    @JavascriptInterface
    fun VKWebAppOpenCodeReader(data: String)

    @JavascriptInterface
    fun VKWebAppOpenContacts(data: String)

    @JavascriptInterface
    fun VKWebAppOpenExternalLink(data: String)

    /**
     * VKWebAppOpenPackage is the only method here that declares JSONException for Java
     * implementers.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun VKWebAppOpenPackage(data: String)

    @JavascriptInterface
    fun VKWebAppShare(data: String)

    @JavascriptInterface
    fun VKWebAppShowImages(data: String)

    @JavascriptInterface
    fun VKWebAppShowQR(data: String)
}

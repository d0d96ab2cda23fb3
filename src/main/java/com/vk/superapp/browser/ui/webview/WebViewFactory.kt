/*
 * Builds WebViews and applies the browser's settings in two separate steps. createWebView
 * constructs the view and sets view-level defaults, while configureWebView turns on cookies,
 * storage and scripting on a view the caller passes in. Callers need both calls, because creating
 * a view leaves its WebSettings untouched. Subclasses can replace createWebView or
 * applyViewDefaults to change the view type or its defaults.
 */
package com.vk.superapp.browser.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.browser.R
import com.vk.superapp.browser.ui.webview.contract.WebViewProvider
import com.vk.superapp.core.utils.WebLogger
import java.io.File

/**
 * Factory for creating and initial configuring [WebView].
 */
open class WebViewFactory(private val context: Context): WebViewProvider {

    companion object {
        private val cacheDir: File = File(SuperappBrowserCore.filesDir, "/cache/vkapps")
    }

    override fun createWebView(): WebView? {
        // Constructing a WebView can throw, for example when the system WebView is unavailable.
        // The exception is logged and null is returned, so callers must handle a missing view.
        try {
            return WebView(context).apply {
                applyViewDefaults(this)
            }
        } catch (e: Exception) {
            WebLogger.logException(e)
            return null
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun configureWebView(view: WebView): Unit = with(view) {
        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are accepted only for this view instance, through the shared
        // CookieManager.
        cookieManager.setAcceptThirdPartyCookies(this, true)
        settings.apply {
            allowFileAccess = true
            setDomStorageEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }
    }

    /**
     * Open so subclasses can change the id, overscroll mode or background that every created view
     * receives.
     */
    protected open fun applyViewDefaults(view: WebView) = with(view) {
        id = R.id.webView
        overScrollMode = View.OVER_SCROLL_NEVER
        setBackgroundColor(Color.TRANSPARENT)
    }
}

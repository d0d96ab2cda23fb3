package com.vk.superapp.browser.ui.webview.contract

import android.webkit.WebView

/**
 * Interface for creating and initial configuring [WebView].
 */
interface WebViewProvider {

    /**
     * Provides new configured [WebView] or null.
     */
    fun createWebView(): WebView?

    /**
     * Configure [view] using necessary settings.
     */
    fun configureWebView(view: WebView)
}

/*
 * Chooses which WebView to build. When the screen is nested or nested scrolling is supported, it
 * constructs a VkNestedVerticalWebView; otherwise it defers to the plain WebViewFactory path.
 */
package com.vk.superapp.browser.ui.webview

import android.content.Context
import android.webkit.WebView
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.ui.VkNestedVerticalWebView
import java.io.File

/**
 * Creates [VkNestedVerticalWebView] if the view is nested or nested scroll is supported.
 */
open class NestedWebViewFactory(
    private val context: Context,
    private val isNested: Boolean,
    private val supportsNestedScroll: Boolean
): WebViewFactory(context) {

    companion object {
        private val cacheDir: File = File(SuperappBrowserCore.filesDir, "/cache/vkapps")
    }

    override fun createWebView(): WebView? = when {
        // Either flag alone is enough. A construction failure is logged and turned into null, the
        // same contract the parent follows.
        isNested || supportsNestedScroll -> {
            try {
                VkNestedVerticalWebView(context)
            } catch (e: Exception) {
                WebLogger.logException(e)
                null
            }
        }
        else -> super.createWebView()
    }
}

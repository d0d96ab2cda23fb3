package com.vk.superapp.bridges

import android.webkit.WebView

/**
 * Reports the theme and optionally takes the WebView being shown.
 */
public interface WebViewBridge {

    /**
     * @return true if the dark theme is enabled, false otherwise
     */
    public fun isDark(): Boolean

    /**
     * Called with a [WebView] to attach; does nothing by default.
     */
    public fun attachView(view: WebView) {}
}

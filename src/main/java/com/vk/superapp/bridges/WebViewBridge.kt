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
     * @return true if the host lays the status bar over the page (a transparent status bar then
     * takes light icons), false otherwise
     */
    public fun isStatusBarColorOverlayModeEnabled(): Boolean

    /**
     * @return true if screens take the plain icon set (the onboarding error icon among them),
     * false if they take the "material" one
     */
    public fun minprimarysecondary(): Boolean

    /**
     * Called with a [WebView] to attach; does nothing by default.
     */
    public fun attachView(view: WebView) {}
}

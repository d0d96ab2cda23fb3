package com.vk.superapp.bridges

/**
 * Theme and status bar mode are fixed when the object is built; light and without the status bar
 * overlay by default.
 */
public class WebViewBridgeImpl(
    private val isDark: Boolean = false,
    private val isStatusBarOverlay: Boolean = false
) : WebViewBridge {

    override fun isDark(): Boolean = isDark

    override fun isStatusBarColorOverlayModeEnabled(): Boolean = isStatusBarOverlay
}

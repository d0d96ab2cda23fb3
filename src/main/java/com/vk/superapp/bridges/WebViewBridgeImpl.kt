package com.vk.superapp.bridges

/**
 * Theme, status bar mode and icon set are fixed when the object is built; light, without the status
 * bar overlay and with the plain icons by default.
 */
public class WebViewBridgeImpl(
    private val isDark: Boolean = false,
    private val isStatusBarOverlay: Boolean = false,
    private val plainIcons: Boolean = true
) : WebViewBridge {

    override fun isDark(): Boolean = isDark

    override fun isStatusBarColorOverlayModeEnabled(): Boolean = isStatusBarOverlay

    override fun minprimarysecondary(): Boolean = plainIcons
}

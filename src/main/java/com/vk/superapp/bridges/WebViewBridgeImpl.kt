package com.vk.superapp.bridges

/**
 * Theme is fixed when the object is built; light by default.
 */
public class WebViewBridgeImpl(private val isDark: Boolean = false) : WebViewBridge {

    override fun isDark(): Boolean = isDark
}

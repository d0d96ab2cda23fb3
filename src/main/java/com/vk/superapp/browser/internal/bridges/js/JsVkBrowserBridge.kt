package com.vk.superapp.browser.internal.bridges.js

import android.webkit.JavascriptInterface
import com.vk.superapp.browser.internal.bridges.js.features.JsPixelDelegate
import com.vk.superapp.browser.internal.bridges.js.features.JsVibrationDelegate
import com.vk.superapp.browser.internal.browser.BrowserView

/**
 * The bridge object a mini app page calls: each JS method, named as the page calls it, is handed
 * to the feature delegate that serves it. The web view exposes it under [interfaceName].
 */
internal open class JsVkBrowserBridge(browser: BrowserView) : JsVkBrowserCoreBridge(browser), JsBridgeBinding {

    override fun javascriptObject(): Any = this

    /**
     * The name the page's bridge library looks the native bridge up by on this platform.
     */
    override fun interfaceName(): String = "AndroidBridge"

    private val vibrationDelegate = JsVibrationDelegate(this)
    private val conversionPixel = JsPixelDelegate.conversion(this)
    private val retargetingPixel = JsPixelDelegate.retargeting(this)

    @JavascriptInterface
    fun VKWebAppTapticImpactOccurred(data: String) = vibrationDelegate.impactOccurred(data)

    @JavascriptInterface
    fun VKWebAppTapticNotificationOccurred(data: String) = vibrationDelegate.notificationOccurred(data)

    @JavascriptInterface
    fun VKWebAppTapticSelectionChanged(data: String) = vibrationDelegate.selectionChanged(data)

    @JavascriptInterface
    fun VKWebAppConversionHit(data: String) = conversionPixel.handlePixelCall(data)

    @JavascriptInterface
    fun VKWebAppRetargetingPixel(data: String) = retargetingPixel.handlePixelCall(data)
}

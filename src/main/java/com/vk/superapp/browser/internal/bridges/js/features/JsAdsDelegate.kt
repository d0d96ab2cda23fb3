package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.bridges.advertisement.AdvertisementBridge
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.BrowserView

/**
 * The ad features of the bridge: ads are shown through [adBridge] for the app of the screen the
 * bridge is attached to, and failures are answered through [bridge].
 */
internal class JsAdsDelegate(
    val bridge: JsVkBrowserCoreBridge,
    val adBridge: AdvertisementBridge?
) {

    /**
     * The presenter of the screen; null while the bridge has none.
     */
    val presenter: BrowserView.BrowserPresenter?
        get() = bridge.presenter
}
